/*
 * Opens ApplyMods for a tapped save slot, passing the full file path as the "fileString" extra;
 * taps on slots labelled emptySlotText do nothing.
 */
package com.ralretix.gtasacheater;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SaveSlotItemClickListener implements AdapterView.OnItemClickListener{

	OpenSaveList saveList;
	
	SaveSlotItemClickListener(OpenSaveList saveList){
		this.saveList = saveList;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		if(saveList.slotNames[position].equals(saveList.emptySlotText) == false){
			// List positions start at 0 while file names count from 1, so position 0 maps to
			// GTASAsf1.b; the name is also kept on OpenSaveList.
			saveList.savePath = "GTASAsf" + (position+1) + ".b";
			Intent intent = new Intent(saveList.getApplicationContext(), ApplyMods.class);
			Log.i("OpenSaveList", "filename " + saveList.saveDir.toString() + "/" + saveList.savePath);
			String fileString = saveList.saveDir.toString() + "/" + saveList.savePath;
			intent.putExtra("fileString", fileString);
			saveList.startActivity(intent);
		}
	}

}
