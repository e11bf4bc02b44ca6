package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

/**
 * Chooses the save layout that Apply writes. It starts false, matching the unticked box.
 */
class GameUpdatedToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;

	GameUpdatedToggleListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// While ticked, the task writes with GtaSaveFilePatcher, the updated game's layout.
		this.mods.gameUpdated = isChecked;
	}

}
