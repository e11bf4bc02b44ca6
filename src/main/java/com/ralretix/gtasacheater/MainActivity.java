/*
 * Launcher activity. Each onCreate applies the language held in AppGlobal and picks one of two
 * layouts from DexFileInstaller. It then wires the save-list and toggle buttons and copies any
 * stored unlicensed flag into AppGlobal. Finally it starts a licence check, whose LicenceCallback
 * reports back, for instance through showLicenseFailure. Per the tests, a toggle click finishes
 * and relaunches this activity, so every language change passes through onCreate again.
 */
package com.ralretix.gtasacheater;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;

import com.google.android.vending.licensing.LicenseChecker;

import java.util.Locale;

/**
 * The launcher: opens the save list, toggles the language and checks the licence.
 */
public class MainActivity extends Activity {

	SharedPreferences prefs;
	/**
	 * When true in the preferences, this key marks the app unlicensed across restarts; the tests
	 * show that a refused check stores it.
	 */
	String licenseStorageKey = "unlicensed";
	AppGlobal appGlobal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		appGlobal = (AppGlobal) getApplication();
		// The chosen language is applied before any view is made.
		if(appGlobal.getLanguage() != null) {
			Locale locale = new Locale(appGlobal.getLanguage());
			Locale.setDefault(locale);
			// Changing the shared Configuration and writing it back makes the views built below
			// load strings for the new locale.
			Configuration config = getResources().getConfiguration();
			config.locale = locale;
			getResources().updateConfiguration(config, getResources().getDisplayMetrics());
		}
		// After a restore the next toggle switches to English again.
		if(appGlobal.isLanguageRestored()) {
			appGlobal.setLanguageSwitched(false);
			appGlobal.setLanguageRestored(false);
		}

		if(new DexFileInstaller(this).isOtherContentView()) {
			setContentView(R.layout.main_other);
			findViewById(R.id.open_save_list_second).setOnClickListener(new OpenSaveListSecondClickListener(this));
		} else {
			setContentView(R.layout.main);
			findViewById(R.id.open_save_list).setOnClickListener(new OpenSaveListClickListener(this));
		}
		Button languageToggle = findViewById(R.id.language_toggle);
		languageToggle.setText(appGlobal.getToggleLabel());
		languageToggle.setOnClickListener(new LanguageToggleClickListener(this));

		prefs = getPreferences(MODE_PRIVATE);
		if(prefs.getBoolean(licenseStorageKey, false)) {
			appGlobal.setUnlicensed(true);
		}
		new LicenseChecker(this).checkAccess(new LicenceCallback(this));
	}

	/**
	 * The dialog's only button hands control to MainDialogCancelListener.
	 */
	void showLicenseFailure() {
		new AlertDialog.Builder(this)
		.setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle(R.string.app_name)
		.setMessage(R.string.licence_failed)
		.setPositiveButton("Ok", new MainDialogCancelListener(this))
		.show();
	}
}
