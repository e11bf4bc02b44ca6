/*
 * Long-pressing a list item opens a confirmation dialog before a backup is deleted. The Yes button
 * hands the pressed position to DeleteConfirmListener, and No only closes the dialog.
 */
package com.ralretix.gtasacheater;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

class DeleteLongClickListener implements AdapterView.OnItemLongClickListener {

	final RestoreSave activity;
	
	DeleteLongClickListener(RestoreSave activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
			long id) {
		new AlertDialog.Builder(this.activity).setIcon(android.R.drawable.ic_dialog_alert)
		.setTitle("Delete")
		.setMessage(this.activity.getResources().getString(R.string.delete_sure))
		.setPositiveButton("Yes",new DeleteConfirmListener(this,position))
		.setNegativeButton("No",null)
		.show();
		// Returning true marks the long press as consumed.
		return true;
	}
	
}
