/*
 * Restores a backup into a game save slot. It copies the selected file from filesPath into
 * folderPath as GTASAsf followed by the slot and ".b", so slot 2 becomes GTASAsf2.b. It then
 * closes the RestoreSave screen.
 */
package com.ralretix.gtasacheater;

import android.content.DialogInterface;

import java.io.File;

class RestoreClickListener implements DialogInterface.OnClickListener {
	
	/**
	 * Index into restoreSave.fileNames for the backup that was picked.
	 */
	private final int fileIndex;
	private final int slot;
	final RestoreSlotItemClickListener owner;

	RestoreClickListener(RestoreSlotItemClickListener owner, int fileIndex, int slot) {
		this.owner = owner;
		this.fileIndex = fileIndex;
		this.slot = slot;
	}
	
	public void onClick(DialogInterface dialog, int id) {
		File srcFile = new File(this.owner.restoreSave.filesPath+"/"+this.owner.restoreSave.fileNames[this.fileIndex]);
		File dstFile = new File(this.owner.restoreSave.folderPath+"/GTASAsf"+this.slot+".b");
		SaveFileEditor sfe = new SaveFileEditor();
		sfe.copyFile(srcFile,this.owner.restoreSave,dstFile);
		this.owner.restoreSave.finish();
	}
}
