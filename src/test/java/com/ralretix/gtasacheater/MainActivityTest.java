/*
 * Robolectric tests for the launcher. One starts it and checks the layout choice, the refused
 * licence and that the save list then closes. The other starts in German and toggles three times,
 * building a new activity from each relaunch intent. The default Locale is process-wide, so it is
 * captured when each test instance is made and restored after the test.
 */
package com.ralretix.gtasacheater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Button;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Captured before any test body changes it.
	 */
	private final Locale deviceLocale = Locale.getDefault();

	@After
	public void restoreLocale() {
		Locale.setDefault(deviceLocale);
	}

	@Test
	public void startShowsOtherViewAndRefusesLicence() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		// The encrypted asset is an empty placeholder, so no class is loaded and main_other shows.
		assertNotNull(activity.findViewById(R.id.open_save_list_second));
		assertNull(activity.findViewById(R.id.open_save_list));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.licence_failed), shadowOf(dialog).getMessage().toString());
		// The refusal is kept both in preferences and in AppGlobal.
		assertTrue(activity.prefs.getBoolean(activity.licenseStorageKey, false));
		assertTrue(activity.appGlobal.isUnlicensed());

		activity.findViewById(R.id.open_save_list_second).performClick();
		Intent open = shadowOf(activity).getNextStartedActivity();
		assertEquals(OpenSaveList.class.getName(), open.getComponent().getClassName());
		// Only create runs, because onCreate already finishes and returns before building any
		// view.
		OpenSaveList saveList = Robolectric.buildActivity(OpenSaveList.class, open).create().get();
		assertTrue(saveList.isFinishing());
		assertNull(saveList.saveDir);
	}

	@Test
	public void languageToggleSwitchesToEnglishAndBack() {
		// Set before the activity starts, so the first toggle records German as the original
		// language.
		Locale.setDefault(Locale.GERMAN);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals("English", toggle(activity).getText().toString());

		activity = clickToggle(activity);
		assertEquals("en", Locale.getDefault().getLanguage());
		assertEquals("en", activity.getResources().getConfiguration().locale.getLanguage());
		// After switching, the toggle names the original language in that language.
		assertEquals("Deutsch", toggle(activity).getText().toString());
		assertTrue(activity.appGlobal.isLanguageSwitched());
		assertEquals("de", activity.appGlobal.getOriginalLanguage());

		activity = clickToggle(activity);
		assertEquals("de", Locale.getDefault().getLanguage());
		assertEquals("de", activity.getResources().getConfiguration().locale.getLanguage());
		assertEquals("English", toggle(activity).getText().toString());
		assertFalse(activity.appGlobal.isLanguageSwitched());
		// Switching back clears both flags.
		assertFalse(activity.appGlobal.isLanguageRestored());

		// A third click reaches English again, which shows the restored state was reset.
		activity = clickToggle(activity);
		assertEquals("en", Locale.getDefault().getLanguage());
		assertEquals("Deutsch", toggle(activity).getText().toString());
	}

	private static Button toggle(MainActivity activity) {
		return activity.findViewById(R.id.language_toggle);
	}

	private static MainActivity clickToggle(MainActivity activity) {
		toggle(activity).performClick();
		// Each click finishes the activity and starts a new MainActivity; building from that
		// intent runs onCreate, which applies the locale.
		assertTrue(activity.isFinishing());
		Intent relaunch = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), relaunch.getComponent().getClassName());
		return Robolectric.buildActivity(MainActivity.class, relaunch).setup().get();
	}
}
