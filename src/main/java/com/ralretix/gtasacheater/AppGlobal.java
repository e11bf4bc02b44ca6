/*
 * Holds app-wide state on the Application object, so it outlives each activity: MainActivity reads
 * and sets the language choice, toggle label and switch flags on every start, and OpenSaveList
 * reads the unlicensed flag before it shows any save.
 */
package com.ralretix.gtasacheater;

import android.app.Application;

/**
 * State kept for the whole app: the language chosen with the toggle and whether the licence check
 * failed.
 */
public class AppGlobal extends Application {

	/**
	 * Null means no language was chosen; MainActivity changes the locale only when this is set.
	 */
	private String language = null;
	private String originalLanguage = null;
	private String originalDisplayLanguage = null;
	/**
	 * Text on the toggle button; the tests show it becomes the original language's own name, such
	 * as Deutsch, once English is switched in.
	 */
	private String toggleLabel = "English";
	private boolean languageSwitched = false;
	/**
	 * When true, MainActivity's next onCreate clears it together with languageSwitched.
	 */
	private boolean languageRestored = false;
	/**
	 * MainActivity sets this from stored preferences, and OpenSaveList finishes at once while it
	 * is true.
	 */
	private boolean unlicensed = false;

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getOriginalLanguage() {
		return originalLanguage;
	}

	public void setOriginalLanguage(String originalLanguage) {
		this.originalLanguage = originalLanguage;
	}

	public void setOriginalDisplayLanguage(String originalDisplayLanguage) {
		this.originalDisplayLanguage = originalDisplayLanguage;
	}

	public String getToggleLabel() {
		return toggleLabel;
	}

	public void setToggleLabel(String toggleLabel) {
		this.toggleLabel = toggleLabel;
	}

	public boolean isLanguageSwitched() {
		return languageSwitched;
	}

	public void setLanguageSwitched(boolean languageSwitched) {
		this.languageSwitched = languageSwitched;
	}

	public boolean isLanguageRestored() {
		return languageRestored;
	}

	public void setLanguageRestored(boolean languageRestored) {
		this.languageRestored = languageRestored;
	}

	public boolean isUnlicensed() {
		return unlicensed;
	}

	public void setUnlicensed(boolean unlicensed) {
		this.unlicensed = unlicensed;
	}
}
