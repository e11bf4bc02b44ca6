/*
 * When the watched button becomes checked, this unchecks the other five vehicle radios: jet, tank,
 * sports car, monster and other vehicle. A change to unchecked does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class HelicopterRadioListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	HelicopterRadioListener(ApplyMods mods) {
		this.mods = mods;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.jetRadio.setChecked(false);
			this.mods.tankRadio.setChecked(false);
			this.mods.sportsCarRadio.setChecked(false);
			this.mods.monsterRadio.setChecked(false);
			this.mods.otherVehicleRadio.setChecked(false);
		}
	}

}
