package com.ralretix.gtasacheater;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;

/**
 * Lists the backups kept in the app's files folder; one can be copied over a chosen save slot or
 * deleted.
 */
public class RestoreSave extends Activity {

	String filesPath;
	String[] fileNames;
	String folderPath;
	Spinner slotSpinner;
	String selectedSave;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.restore_save);
		folderPath = getIntent().getStringExtra("folderString");
		filesPath = getFilesDir().toString();
		// Every file in the app's files folder counts as a backup. ApplyMods names each one after
		// its save file.
		fileNames = getFilesDir().list();
		// At position 0 a restore only asks for a slot. Position 2 targets GTASAsf2.b.
		slotSpinner = findViewById(R.id.slot_spinner);
		ListView backupList = findViewById(R.id.backup_list);
		backupList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileNames));
		backupList.setOnItemClickListener(new RestoreSlotItemClickListener(this));
		// A confirmed delete restarts this screen with the same folder extra.
		backupList.setOnItemLongClickListener(new DeleteLongClickListener(this));
	}
}
