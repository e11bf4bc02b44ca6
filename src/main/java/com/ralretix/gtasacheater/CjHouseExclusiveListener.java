/*
 * Unchecks the CJ house radio whenever the watched button becomes checked; a change to unchecked
 * does nothing.
 */
package com.ralretix.gtasacheater;

import android.widget.CompoundButton;

class CjHouseExclusiveListener implements CompoundButton.OnCheckedChangeListener {

	final ApplyMods mods;

	CjHouseExclusiveListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			this.mods.cjHouseRadio.setChecked(false);
		}
	}

}
