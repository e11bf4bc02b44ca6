package com.ralretix.gtasacheater;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * A base class: prepareSave keeps a backup of the save in the app's files folder, named after the
 * save and the date and time, before any cheat is written. The other methods do nothing and
 * loadBlocks reports 0, so subclasses override only what they support.
 */
public class CheatWriter {
	
	public void prepareSave(File saveFile, ApplyMods mods) {
		String stamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US).format(new Date());
		new SaveFileEditor().copyFile(saveFile, mods, new File(mods.getFilesDir(), saveFile.getName() + "_" + stamp));
	}
	
	/**
	 * A return of 0 makes the loader fill every slot from 0 to 30 with -1.
	 */
	public int loadBlocks(File saveFile, long[] savedValues, LoadSaveBlocksTask checkTask) {
		return 0;
	}
	
	public void attachChecksum(File saveFile, ApplyCheatsTask applyTask) {
	}
	
	public void applyHealthCheat(long[] savedValues, File saveFile) {
	}
	
	public void applyWantedLevel(long[] savedValues, File saveFile, int level) {
	}
	
	public void applyWeapon(long[] savedValues, File saveFile, int weaponSlot, int weaponId) {
	}
	
	public void applyLocation(long[] savedValues, File saveFile, String location) {
	}
	
	public void applySkillLevel(long[] savedValues, File saveFile, String skill, float value) {
	}
	
	public void applyRiots(long[] savedValues, File saveFile, boolean on) {
	}
	
	public void applyArmorCheat(long[] savedValues, File saveFile) {        	
	}
	
	public void applyMoneyCheat(long[] savedValues, File saveFile) {
	}
	
	public void applySprintCheat(long[] savedValues, File saveFile) {
	}
	
	public void applyTaxiNosCheat(long[] savedValues, File saveFile) {
	}

	public void applyProstitutesPayCheat(long[] savedValues, File saveFile) {
	}
	
	public void applyThugCheat(long[] savedValues, File saveFile) {
	}
	
	public void applyProCheat(long[] savedValues, File saveFile) {
	}
	
	public void applyNutterCheat(long[] savedValues, File saveFile) {
	}
	
	/**
	 * vehicleId is the vehicle number chosen in ApplyCheatsTask, and location is "cjhouse" or
	 * "beach".
	 */
	public void applyHouseCheat(int vehicleId, long[] savedValues, File saveFile, String location) {
	}
}
