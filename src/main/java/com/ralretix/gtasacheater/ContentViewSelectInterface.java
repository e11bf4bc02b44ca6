package com.ralretix.gtasacheater;

import android.content.Context;

/**
 * Implemented by the class that DexFileInstaller loads from its encrypted asset; it tells which
 * main screen layout to show.
 */
public interface ContentViewSelectInterface {
	/**
	 * With no class loaded, main_other still shows, as MainActivityTest checks.
	 */
	boolean otherContentView(Context context);
}
