/*
 * Enables the stamina seek bar while the watched button is checked and disables it when it is
 * unchecked, so the value can be changed only while selected.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class StaminaSliderToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	StaminaSliderToggleListener(ApplyMods mods) {
		this.mods = mods;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.staminaSeekBar.setEnabled(true);
		} else {
			this.mods.staminaSeekBar.setEnabled(false);
		}
	}

}
