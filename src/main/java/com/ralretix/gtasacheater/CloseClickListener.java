/*
 * Closes the ApplyMods screen on tap by finishing the activity, without writing anything to the
 * save.
 */
package com.ralretix.gtasacheater;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
	
	final ApplyMods mods;
	
	CloseClickListener(ApplyMods mods) {
		this.mods = mods;
	}

	@Override
	public void onClick(View v) {
		this.mods.finish();			
	}

}
