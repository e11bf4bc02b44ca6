/*
 * When the watched button becomes checked, this unchecks the tank, helicopter, sports car, monster
 * and other-vehicle radios. A change to unchecked does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class JetRadioListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	JetRadioListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.tankRadio.setChecked(false);
			this.mods.helicopterRadio.setChecked(false);
			this.mods.sportsCarRadio.setChecked(false);
			this.mods.monsterRadio.setChecked(false);
			this.mods.otherVehicleRadio.setChecked(false);
		}
	}

}
