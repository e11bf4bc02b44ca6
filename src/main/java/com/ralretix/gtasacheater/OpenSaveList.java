/*
 * Lists the game's save slots, unless AppGlobal marks the app unlicensed. It checks the game's
 * folder for GTASAsf1.b to GTASAsf8.b and labels each slot "Slot n" or with the empty text. Per
 * the tests, clicking a filled slot opens ApplyMods, and the restore button opens RestoreSave for
 * the folder.
 */
package com.ralretix.gtasacheater;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;

/**
 * Lists the game's eight save slots; a filled one opens the cheat screen.
 */
public class OpenSaveList extends Activity {

	File saveDir;
	String savePath;
	/**
	 * Index i stands for file GTASAsf(i+1).b, so slot 3 is index 2.
	 */
	String[] slotNames = new String[8];
	String emptySlotText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The licence check's gate: the saves stay closed while unlicensed.
		if(((AppGlobal) getApplication()).isUnlicensed()) {
			// Returning before setContentView leaves saveDir null, which the licence test checks.
			finish();
			return;
		}
		setContentView(R.layout.open_save_list);
		saveDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.rockstargames.gtasa/files");
		emptySlotText = getResources().getString(R.string.empty_slot);
		for(int i = 0; i < slotNames.length; i++) {
			if(new File(saveDir, "GTASAsf" + (i+1) + ".b").exists()) {
				slotNames[i] = getResources().getString(R.string.slot) + " " + (i+1);
			} else {
				slotNames[i] = emptySlotText;
			}
		}
		ListView saveList = findViewById(R.id.save_list);
		saveList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, slotNames));
		saveList.setOnItemClickListener(new SaveSlotItemClickListener(this));
		findViewById(R.id.restore_button).setOnClickListener(new RestoreButtonClickListener(this));
	}
}
