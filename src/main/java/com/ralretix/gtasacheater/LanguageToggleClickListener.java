/*
 * Switches the app between English and the device's own language by updating the shared settings
 * on MainActivity.appGlobal, then finishes MainActivity and starts a new instance of it. The
 * restore branch reads back the language saved by the switch branch.
 */
package com.ralretix.gtasacheater;

import android.content.Intent;
import android.view.View;

import java.util.Locale;

class LanguageToggleClickListener implements View.OnClickListener{

	MainActivity activity;
	
	LanguageToggleClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// MainActivity clears the switched flag after a restore, so the next click switches again.
		if(activity.appGlobal.isLanguageSwitched()){
			activity.appGlobal.setLanguage(activity.appGlobal.getOriginalLanguage());
			activity.appGlobal.setToggleLabel("English");
			activity.appGlobal.setLanguageRestored(true);
		}
		else{
			// The current default locale's language and display name are recorded while switching
			// to English; restoring reads the language back, and the label shows the display name.
			activity.appGlobal.setLanguageSwitched(true);        		
			activity.appGlobal.setLanguage("en");
			activity.appGlobal.setOriginalLanguage(Locale.getDefault().getLanguage());
			activity.appGlobal.setOriginalDisplayLanguage(Locale.getDefault().getDisplayLanguage());
			activity.appGlobal.setToggleLabel(Locale.getDefault().getDisplayLanguage());
		}
		activity.finish();

		Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
		activity.startActivity(intent);
	}

}
