/*
 * Unchecks the beach-house radio whenever the watched button becomes checked; a change to
 * unchecked does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class BeachExclusiveListener implements CompoundButton.OnCheckedChangeListener {
	
	final ApplyMods mods;

	BeachExclusiveListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.beachHouseRadio.setChecked(false);
		}
	}

}
