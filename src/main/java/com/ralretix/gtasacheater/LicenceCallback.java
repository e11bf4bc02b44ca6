/*
 * Receives license-check results for MainActivity and records them in its preferences under
 * licenseStorageKey: false when allowed, true when refused. A refusal also marks the app
 * unlicensed and shows the failure message, while an application error is only logged. Every
 * callback is ignored once the activity is finishing.
 */
package com.ralretix.gtasacheater;

import android.util.Log;

import com.google.android.vending.licensing.LicenseCheckerCallback;

class LicenceCallback implements LicenseCheckerCallback {
	
	MainActivity activity;
	
	LicenceCallback(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void allow(int response)
	{
		if (!activity.isFinishing())
		{
			activity.prefs.edit().putBoolean(activity.licenseStorageKey, false).apply();	
			Log.i("MainActivity", "Licence: Allowed - " + Integer.toString(response));
		}
	}

	@Override
	public void dontAllow(int response)
	{
		if (!activity.isFinishing())
		{
			activity.prefs.edit().putBoolean(activity.licenseStorageKey, true).apply();
			activity.appGlobal.setUnlicensed(true);
			activity.showLicenseFailure();
			Log.i("MainActivity", "Licence: dontAllow - " + Integer.toString(response));
		}
	}

	@Override
	public void applicationError(int response) {
		if (!activity.isFinishing())
		{
			Log.i("MainActivity", "Licence: applicationError - " + Integer.toString(response));
		}
	}
}
