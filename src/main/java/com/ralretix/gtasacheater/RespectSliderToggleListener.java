/*
 * Enables the respect seek bar while the watched button is checked and disables it when it is
 * unchecked, so the value can be changed only while selected.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class RespectSliderToggleListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	RespectSliderToggleListener(ApplyMods mods) {
		this.mods = mods;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.respectSeekBar.setEnabled(true);
		} else {
			this.mods.respectSeekBar.setEnabled(false);
		}
	}

}
