/*
 * Enables the muscle seek bar while the watched button is checked and disables it when the button
 * is unchecked.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class MuscleSliderToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	MuscleSliderToggleListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.muscleSeekBar.setEnabled(true);
		} else {
			this.mods.muscleSeekBar.setEnabled(false);
		}
	}

}
