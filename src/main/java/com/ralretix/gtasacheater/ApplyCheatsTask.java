/*
 * Writes the cheats chosen on the ApplyMods screen into its save file on a background thread while
 * a progress dialog is shown. doInBackground hands off to applyCheats. applyCheats picks a writer
 * from mods.gameUpdated, prepares the save, calls one writer method for each checked option and
 * ends with attachChecksum. The writer reports progress through reportProgress, which reaches
 * updateProgress on the UI thread. When the work ends, finishApply closes the dialog, shows a
 * toast, finishes the activity and sends the user to the home screen.
 */
package com.ralretix.gtasacheater;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

public class ApplyCheatsTask extends AsyncTask<String,Integer,String> {

	/**
	 * Built in the constructor with the activity as its context, shown in onPreExecute and
	 * dismissed in finishApply.
	 */
	ProgressDialog progressDialog;
	final ApplyMods mods;
	
	public ApplyCheatsTask(ApplyMods mods) {
		this.mods = mods;
		this.progressDialog = new ProgressDialog(this.mods);
	}

	/**
	 * Runs on the background thread and never reads params. Each option's state comes from a
	 * widget on mods, and every write receives both mods.savedValues and mods.saveFile.
	 */
	protected String applyCheats(String... params) {
		CheatWriter sfe;
		// Both writers are held as a CheatWriter, so any method a writer does not override falls
		// back to the empty base version.
		if(this.mods.gameUpdated) {
			sfe = new GtaSaveFilePatcher();
		} else {
			sfe = new SaveFileEditor();
		}
		// Runs once before any cheat call; attachChecksum runs once after them all.
		sfe.prepareSave(this.mods.saveFile, this.mods);
        if(this.mods.healthCheck.isChecked()) {
        	sfe.applyHealthCheat(this.mods.savedValues,this.mods.saveFile);
        }
        if(this.mods.armorCheck.isChecked()) {
        	sfe.applyArmorCheat(this.mods.savedValues,this.mods.saveFile);
        }
        if(this.mods.moneyCheck.isChecked()) {
        	sfe.applyMoneyCheat(this.mods.savedValues,this.mods.saveFile);
        }
        if(this.mods.sprintCheck.isChecked()) {
        	sfe.applySprintCheat(this.mods.savedValues,this.mods.saveFile);
        }
        // The wanted level is passed as a number: 0 for the no-wanted radio and 6 for the six-star
        // radio. These are separate ifs, so if both were checked, both calls would run in that
        // order.
        if(this.mods.noWantedRadio.isChecked()) {
        	sfe.applyWantedLevel(this.mods.savedValues,this.mods.saveFile,0);
        }
        if(this.mods.sixWantedRadio.isChecked()) {
        	sfe.applyWantedLevel(this.mods.savedValues,this.mods.saveFile,6);
        }
        if(this.mods.taxiNosCheck.isChecked()) {
        	sfe.applyTaxiNosCheat(this.mods.savedValues,this.mods.saveFile);
        }
        if(this.mods.prostitutesPayCheck.isChecked()) {
        	sfe.applyProstitutesPayCheat(this.mods.savedValues,this.mods.saveFile);
        }
        // Riots are a single method with a flag: true for the on radio, false for the off radio,
        // again as two independent ifs.
        if(this.mods.riotsOnRadio.isChecked()) {
        	sfe.applyRiots(this.mods.savedValues,this.mods.saveFile,true);
        }
        if(this.mods.riotsOffRadio.isChecked()) {
        	sfe.applyRiots(this.mods.savedValues,this.mods.saveFile,false);
        }
        if(this.mods.respectCheck.isChecked()) {
        	// The seek bar's integer progress is widened to float unchanged, so a progress of 750
        	// is passed as 750.0 together with the skill name.
        	float respectValue = this.mods.respectSeekBar.getProgress();
        	sfe.applySkillLevel(this.mods.savedValues,this.mods.saveFile,"respect",respectValue);
        }
        if(this.mods.staminaCheck.isChecked()) {
        	float staminaValue = this.mods.staminaSeekBar.getProgress();
        	sfe.applySkillLevel(this.mods.savedValues,this.mods.saveFile,"stamina",staminaValue);
        }
        if(this.mods.muscleCheck.isChecked()) {
        	float muscleValue = this.mods.muscleSeekBar.getProgress();
        	sfe.applySkillLevel(this.mods.savedValues,this.mods.saveFile,"muscle",muscleValue);
        }
        if(this.mods.fatCheck.isChecked()) {
        	float fatValue = this.mods.fatSeekBar.getProgress();
        	sfe.applySkillLevel(this.mods.savedValues,this.mods.saveFile,"fat",fatValue);
        }
        if(this.mods.sexCheck.isChecked()) {
        	float sexValue = this.mods.sexSeekBar.getProgress();
        	sfe.applySkillLevel(this.mods.savedValues,this.mods.saveFile,"sex",sexValue);
        }
        // The else-if chain applies at most one fitness option even if several radios were
        // checked, with thug taking priority over pro and pro over nutter.
        if(this.mods.thugRadio.isChecked()) {
        	sfe.applyThugCheat(this.mods.savedValues,this.mods.saveFile);
        } else if(this.mods.proRadio.isChecked()) {
        	sfe.applyProCheat(this.mods.savedValues,this.mods.saveFile);
        } else if(this.mods.nutterRadio.isChecked()) {
        	sfe.applyNutterCheat(this.mods.savedValues,this.mods.saveFile);
        }
        if(this.mods.minigunCheck.isChecked()) {
        	// Each weapon call passes a slot number, then a weapon id: slot 7 with id 38 here, and
        	// slot 11 with id 46 below.
        	sfe.applyWeapon(this.mods.savedValues,this.mods.saveFile,7,38);
        }
        if(this.mods.parachuteCheck.isChecked()) {
        	sfe.applyWeapon(this.mods.savedValues,this.mods.saveFile,11,46);
        }
        // location defaults to "cjhouse" and becomes "beach" only when the beach radio is checked
        // and the CJ house radio is not. It is read only if a vehicle radio is checked below.
        String location = "cjhouse";
        if(this.mods.cjHouseRadio.isChecked()) {
        	location = "cjhouse";
        } else if(this.mods.beachHouseRadio.isChecked()) {
        	location = "beach";
        }
        // At most one branch runs, and each calls applyLocation before applyHouseCheat with that
        // branch's vehicle id. With no vehicle radio checked, neither method is called.
        if(this.mods.jetRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
        	sfe.applyHouseCheat(520,this.mods.savedValues,this.mods.saveFile,location);
        } else if(this.mods.helicopterRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
        	sfe.applyHouseCheat(425,this.mods.savedValues,this.mods.saveFile,location);
        } else if(this.mods.tankRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
        	sfe.applyHouseCheat(432,this.mods.savedValues,this.mods.saveFile,location);
        } else if(this.mods.sportsCarRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
        	sfe.applyHouseCheat(541,this.mods.savedValues,this.mods.saveFile,location);
        } else if(this.mods.monsterRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
        	sfe.applyHouseCheat(556,this.mods.savedValues,this.mods.saveFile,location);
        } else if(this.mods.otherVehicleRadio.isChecked()) {
			sfe.applyLocation(this.mods.savedValues,this.mods.saveFile,location);
            // Spinner positions count up from 400, so position 0 gives 400 and position 25 gives
            // 425.
            int selectedIndex = this.mods.vehicleSpinner.getSelectedItemPosition();
        	sfe.applyHouseCheat(400+selectedIndex,this.mods.savedValues,this.mods.saveFile,location);
        }
        
        // Receives this task, so it can call reportProgress to move the bar while it runs.
        sfe.attachChecksum(this.mods.saveFile, this);
    	
    	// The result string reaches onPostExecute, but finishApply does not use it.
    	return "Executed";
	}

	/**
	 * Public wrapper because publishProgress is protected in AsyncTask; a call from the background
	 * thread arrives in onProgressUpdate on the UI thread.
	 */
	public void reportProgress(int writeProgress) {
		this.publishProgress(writeProgress);
	}

	@Override
	protected void onPostExecute(String result) {
		finishApply(result);
	}

	@Override
	protected void onPreExecute() {
		// Runs on the UI thread before doInBackground. The dialog cannot be cancelled, so it stays
		// up until finishApply dismisses it.
		this.progressDialog.setMessage(mods.getResources().getString(R.string.applying_cheats));
		this.progressDialog.setCancelable(false);
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
	    this.progressDialog.show();
	}
	
	@Override
	protected void onProgressUpdate(Integer... progress) {
		updateProgress(progress);
	}

	/**
	 * The dialog is dismissed before the activity finishes. Then a HOME intent with
	 * FLAG_ACTIVITY_NEW_TASK brings up the launcher instead of the previous screen.
	 */
	protected void finishApply(String result) {
		this.progressDialog.dismiss();
		Context context = this.mods.getApplicationContext();
        CharSequence text = this.mods.getResources().getString(R.string.cheats_activated);
        int duration = Toast.LENGTH_LONG;
        Toast toast = Toast.makeText(context, text, duration);
        toast.show();
        this.mods.finish();
        Intent startMain = new Intent(Intent.ACTION_MAIN);
        startMain.addCategory(Intent.CATEGORY_HOME);
        startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.mods.startActivity(startMain);
	}
	
	/**
	 * Only the first value is used. The dialog's maximum is never set here, so it keeps
	 * ProgressDialog's default of 100.
	 */
	protected void updateProgress(Integer... progress) {
		this.progressDialog.setProgress(progress[0]);
	}

	@Override
	protected String doInBackground(String... params) {
		return applyCheats(params);
	}
}
