/*
 * Reads the save's data blocks into mods.savedValues on a background thread behind a progress
 * dialog that cannot be cancelled. checkSaveBlocks always uses SaveFileEditor, whatever
 * mods.gameUpdated says. The editor reports each block through reportProgress, and updateProgress
 * scales that number onto the bar.
 */
package com.ralretix.gtasacheater;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.util.Log;

public class LoadSaveBlocksTask extends AsyncTask<String,Integer,String> {

	ProgressDialog progressDialog;
	final ApplyMods mods;
	
	public LoadSaveBlocksTask(ApplyMods mods) {
		this.mods = mods;
		this.progressDialog = new ProgressDialog(this.mods);
	}

	protected String checkSaveBlocks(String... params) {
		SaveFileEditor sfe = new SaveFileEditor();
		int blocksRead = sfe.loadBlocks(this.mods.saveFile,this.mods.savedValues,this);
		// The int literal 0xffffffff is -1, so every slot from blocksRead up to 30 becomes -1L.
		// savedValues therefore needs at least 31 entries whenever fewer blocks are read.
		if(blocksRead < 31) { //Incomplete save file data
			for(int i=blocksRead;i < 31;i++) {
				this.mods.savedValues[i] = 0xffffffff;
                Log.i("www.cheater.example","Block "+i+" : -1");
			}
    	}
		return "Executed";
	}

	public void reportProgress(int blockRead) {
		this.publishProgress(blockRead);
	}

	@Override
	protected void onPostExecute(String result) {
		finishCheck(result);
	}

	@Override
	protected void onPreExecute() {
		this.progressDialog.setMessage(this.mods.getResources().getString(R.string.loading_data));
		this.progressDialog.setCancelable(false);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    this.progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	protected void finishCheck(String result) {
		progressDialog.dismiss();
	}
	
	protected void updateProgress(Integer... progress) {
		// Block numbers are tripled, so block 10 shows as 30 and block 31 as 93 on the default
		// 100-step bar.
		progressDialog.setProgress(3*progress[0]);
	}

	@Override
	protected String doInBackground(String... params) {
		return checkSaveBlocks(params);
	}
}
