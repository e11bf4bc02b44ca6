/*
 * Enables the fat seek bar while the watched button is checked and disables it when it is
 * unchecked, so the slider can be moved only while that option is on.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class FatSliderToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final ApplyMods mods;
	
	FatSliderToggleListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
        	this.mods.fatSeekBar.setEnabled(true);
        } else {
        	this.mods.fatSeekBar.setEnabled(false);
        }
	}

}
