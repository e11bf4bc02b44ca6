/*
 * Deletes the chosen backup file once the user confirms it. It then finishes the RestoreSave
 * activity and starts it again with the same intent, so the list is rebuilt without the deleted
 * file.
 */
package com.ralretix.gtasacheater;

import android.content.DialogInterface;
import android.content.Intent;

import java.io.File;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	
	/**
	 * Index into the activity's fileNames, captured at the moment of the long press.
	 */
	private final int position;
	final DeleteLongClickListener parent;
	
	DeleteConfirmListener(DeleteLongClickListener parent, int position) {
		this.parent = parent;
		this.position = position;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		new File(this.parent.activity.filesPath+"/"+this.parent.activity.fileNames[this.position]).delete();
		Intent intent = this.parent.activity.getIntent();
		this.parent.activity.finish();
		this.parent.activity.startActivity(intent);
	}
}
