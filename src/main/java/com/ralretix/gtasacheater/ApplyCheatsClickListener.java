/*
 * Starts a new ApplyCheatsTask on every tap, because an AsyncTask instance can run only once.
 */
package com.ralretix.gtasacheater;

import android.view.View;

class ApplyCheatsClickListener implements View.OnClickListener {
	
	final ApplyMods mods;
	
	ApplyCheatsClickListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onClick(View v) {
		new ApplyCheatsTask(this.mods).execute("");
	}

}
