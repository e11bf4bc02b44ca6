/*
 * Dialog button handler that cancels its dialog, whichever button index is passed.
 */
package com.ralretix.gtasacheater;

import android.content.DialogInterface;

class MainDialogCancelListener implements DialogInterface.OnClickListener{
	MainActivity activity;
	
	MainDialogCancelListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
