/*
 * When the watched button becomes checked, this unchecks the pro and thug fitness radios. A change
 * to unchecked leaves them alone.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class NutterRadioListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;
	
	NutterRadioListener(ApplyMods mods) {
		this.mods = mods;
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.proRadio.setChecked(false);
			this.mods.thugRadio.setChecked(false);
		}
	}

}
