/*
 * Unchecks the no-wanted radio whenever the watched button becomes checked; a change to unchecked
 * does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class NoWantedExclusiveListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	NoWantedExclusiveListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.noWantedRadio.setChecked(false);
		}	
	}

}
