/*
 * Opens RestoreSave for the folder OpenSaveList is showing, passing its path as the "folderString"
 * extra, then finishes OpenSaveList so back navigation does not return to it.
 */
package com.ralretix.gtasacheater;

import android.content.Intent;
import android.view.View;

class RestoreButtonClickListener implements View.OnClickListener{

	OpenSaveList saveList;
	
	RestoreButtonClickListener(OpenSaveList saveList){
		this.saveList = saveList;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(saveList.getApplicationContext(), RestoreSave.class);
		intent.putExtra("folderString", saveList.saveDir.toString());
		saveList.startActivity(intent);
		saveList.finish();
	}

}
