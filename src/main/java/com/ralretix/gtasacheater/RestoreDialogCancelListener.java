/*
 * Button handler for the warning dialog that RestoreSlotItemClickListener shows; pressing it only
 * cancels that dialog.
 */
package com.ralretix.gtasacheater;

import android.content.DialogInterface;

class RestoreDialogCancelListener implements DialogInterface.OnClickListener{
	RestoreSlotItemClickListener parent;
	RestoreDialogCancelListener(RestoreSlotItemClickListener parent){
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
