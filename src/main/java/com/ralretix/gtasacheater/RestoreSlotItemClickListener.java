/*
 * Handles a tap on a backup in RestoreSave's list. While the slot spinner is at position 0 it
 * shows a warning asking for a slot. Otherwise it stores the tapped file as selectedSave and asks
 * for confirmation, handing the list position and slot to RestoreClickListener.
 */
package com.ralretix.gtasacheater;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class RestoreSlotItemClickListener implements AdapterView.OnItemClickListener {

	RestoreSave restoreSave;

	RestoreSlotItemClickListener(RestoreSave restoreSave){
		this.restoreSave = restoreSave;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Spinner position 0 counts as no slot chosen; any other position is used directly as the
		// slot number, so position 3 shows slot 3 in the message.
		if(restoreSave.slotSpinner.getSelectedItemPosition() == 0){
			new AlertDialog.Builder(restoreSave)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle(restoreSave.getResources().getString(R.string.slot))
			.setMessage(restoreSave.getResources().getString(R.string.restore_slot))
			.setPositiveButton("Ok", new RestoreDialogCancelListener(this))
			.show();
		}
		else{     			
			// fileNames must line up with the list rows, since the tapped position indexes it
			// directly.
			restoreSave.selectedSave = restoreSave.fileNames[position];
			int slot = restoreSave.slotSpinner.getSelectedItemPosition();
			new AlertDialog.Builder(restoreSave)
			.setIcon(android.R.drawable.ic_dialog_alert)
			.setTitle("Restore")
			.setMessage(restoreSave.getResources().getString(R.string.restore_sure1) + " " + slot + " " + restoreSave.getResources().getString(R.string.restore_sure2))
			.setPositiveButton("Restore", new RestoreClickListener(this, position, slot))
			.setNegativeButton("Cancel", null)
			.show();
		}
	}
	
	
}
