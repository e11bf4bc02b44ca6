/*
 * Enables the sex seek bar while the watched button is checked and disables it when it is
 * unchecked, so the value can be changed only while selected.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class SexSliderToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final ApplyMods mods;
	
	SexSliderToggleListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
        	this.mods.sexSeekBar.setEnabled(true);
        } else {
        	this.mods.sexSeekBar.setEnabled(false);
        }
	}

}
