/*
 * When the watched button becomes checked, this unchecks the thug and nutter fitness radios. A
 * change to unchecked leaves them alone.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class ProRadioListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	ProRadioListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.thugRadio.setChecked(false);
        	this.mods.nutterRadio.setChecked(false);
		}
	}

}
