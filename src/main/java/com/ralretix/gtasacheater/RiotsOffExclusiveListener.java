/*
 * Unchecks the riots-off radio whenever the watched button becomes checked; a change to unchecked
 * does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

//make no riots and riots on mutually exclusive
class RiotsOffExclusiveListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	RiotsOffExclusiveListener(ApplyMods mods) {
		this.mods = mods;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.riotsOffRadio.setChecked(false);
		}	
	}

}
