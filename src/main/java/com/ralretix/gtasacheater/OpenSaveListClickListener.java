/*
 * Click handler that starts the OpenSaveList screen from MainActivity through an intent built on
 * the application context, without finishing MainActivity.
 */
package com.ralretix.gtasacheater;

import android.content.Intent;
import android.view.View;

class OpenSaveListClickListener implements View.OnClickListener{

	MainActivity activity;
	
	OpenSaveListClickListener(MainActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity.getApplicationContext(), OpenSaveList.class);
		activity.startActivity(intent);
	}

}
