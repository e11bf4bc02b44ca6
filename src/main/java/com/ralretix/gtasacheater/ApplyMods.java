/*
 * Edits one save, whose path arrives in the fileString extra. onCreate finds every control,
 * disables the five sliders, attaches a listener to each control and then starts
 * LoadSaveBlocksTask, which fills savedValues with the save's block offsets. Options are made
 * exclusive by listeners rather than radio groups. Per the tests, Apply writes the ticked cheats
 * at offsets chosen by gameUpdated, keeps a backup and leaves for the home screen, while Close
 * finishes without writing.
 */
package com.ralretix.gtasacheater;

import android.app.Activity;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.io.File;

/**
 * The cheat screen for one save: loads its blocks, then writes the ticked cheats on Apply.
 */
public class ApplyMods extends Activity {

	/**
	 * Set from the fileString extra; getStringExtra gives null when the extra is absent, and the
	 * File constructor throws on a null path, so callers must pass it.
	 */
	File saveFile;
	/**
	 * Per the tests, entry n holds the offset just past the nth BLOCK marker, the entry after the
	 * last marker holds the file length, and the rest stay -1; with 17 markers in 36000 bytes,
	 * entries 0 to 16 are offsets, entry 17 is 36000 and 18 to 30 are -1.
	 */
	long[] savedValues = new long[31];
	/**
	 * Flipped by GameUpdatedToggleListener; the tests show it moves every written offset, for
	 * example health from block 2 +48 to +36.
	 */
	boolean gameUpdated = false;

	CheckBox healthCheck, armorCheck, moneyCheck, sprintCheck, taxiNosCheck, prostitutesPayCheck;
	CheckBox respectCheck, staminaCheck, muscleCheck, fatCheck, sexCheck, minigunCheck, parachuteCheck;
	RadioButton noWantedRadio, sixWantedRadio, riotsOnRadio, riotsOffRadio;
	RadioButton thugRadio, proRadio, nutterRadio, cjHouseRadio, beachHouseRadio;
	RadioButton jetRadio, helicopterRadio, tankRadio, sportsCarRadio, monsterRadio, otherVehicleRadio;
	SeekBar respectSeekBar, staminaSeekBar, muscleSeekBar, fatSeekBar, sexSeekBar;
	Spinner vehicleSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.apply_mods);
		saveFile = new File(getIntent().getStringExtra("fileString"));

		healthCheck = findViewById(R.id.health_check);
		armorCheck = findViewById(R.id.armor_check);
		moneyCheck = findViewById(R.id.money_check);
		sprintCheck = findViewById(R.id.sprint_check);
		taxiNosCheck = findViewById(R.id.taxi_nos_check);
		prostitutesPayCheck = findViewById(R.id.prostitutes_pay_check);
		respectCheck = findViewById(R.id.respect_check);
		staminaCheck = findViewById(R.id.stamina_check);
		muscleCheck = findViewById(R.id.muscle_check);
		fatCheck = findViewById(R.id.fat_check);
		sexCheck = findViewById(R.id.sex_check);
		minigunCheck = findViewById(R.id.minigun_check);
		parachuteCheck = findViewById(R.id.parachute_check);

		noWantedRadio = findViewById(R.id.no_wanted_radio);
		sixWantedRadio = findViewById(R.id.six_wanted_radio);
		riotsOnRadio = findViewById(R.id.riots_on_radio);
		riotsOffRadio = findViewById(R.id.riots_off_radio);
		thugRadio = findViewById(R.id.thug_radio);
		proRadio = findViewById(R.id.pro_radio);
		nutterRadio = findViewById(R.id.nutter_radio);
		cjHouseRadio = findViewById(R.id.cj_house_radio);
		beachHouseRadio = findViewById(R.id.beach_house_radio);
		jetRadio = findViewById(R.id.jet_radio);
		helicopterRadio = findViewById(R.id.helicopter_radio);
		tankRadio = findViewById(R.id.tank_radio);
		sportsCarRadio = findViewById(R.id.sports_car_radio);
		monsterRadio = findViewById(R.id.monster_radio);
		otherVehicleRadio = findViewById(R.id.other_vehicle_radio);

		respectSeekBar = findViewById(R.id.respect_seek_bar);
		staminaSeekBar = findViewById(R.id.stamina_seek_bar);
		muscleSeekBar = findViewById(R.id.muscle_seek_bar);
		fatSeekBar = findViewById(R.id.fat_seek_bar);
		sexSeekBar = findViewById(R.id.sex_seek_bar);
		// Each bar stays disabled until its box is ticked (the slider toggle listeners).
		for(SeekBar seekBar : new SeekBar[] {respectSeekBar, staminaSeekBar, muscleSeekBar, fatSeekBar, sexSeekBar}) {
			seekBar.setEnabled(false);
		}
		vehicleSpinner = findViewById(R.id.vehicle_spinner);

		((CheckBox) findViewById(R.id.game_updated_check)).setOnCheckedChangeListener(new GameUpdatedToggleListener(this));
		respectCheck.setOnCheckedChangeListener(new RespectSliderToggleListener(this));
		staminaCheck.setOnCheckedChangeListener(new StaminaSliderToggleListener(this));
		muscleCheck.setOnCheckedChangeListener(new MuscleSliderToggleListener(this));
		fatCheck.setOnCheckedChangeListener(new FatSliderToggleListener(this));
		sexCheck.setOnCheckedChangeListener(new SexSliderToggleListener(this));
		// The wanted pair has a listener only on sixWantedRadio, so ticking six stars clears
		// no-wanted; each riot and house button clears its partner.
		sixWantedRadio.setOnCheckedChangeListener(new NoWantedExclusiveListener(this));
		riotsOnRadio.setOnCheckedChangeListener(new RiotsOffExclusiveListener(this));
		riotsOffRadio.setOnCheckedChangeListener(new RiotsOnExclusiveListener(this));
		// The three fighting styles and six vehicle choices each get their own listener; per the
		// tests, ticking one clears the rest of its set.
		thugRadio.setOnCheckedChangeListener(new ThugRadioListener(this));
		proRadio.setOnCheckedChangeListener(new ProRadioListener(this));
		nutterRadio.setOnCheckedChangeListener(new NutterRadioListener(this));
		cjHouseRadio.setOnCheckedChangeListener(new BeachExclusiveListener(this));
		beachHouseRadio.setOnCheckedChangeListener(new CjHouseExclusiveListener(this));
		jetRadio.setOnCheckedChangeListener(new JetRadioListener(this));
		helicopterRadio.setOnCheckedChangeListener(new HelicopterRadioListener(this));
		tankRadio.setOnCheckedChangeListener(new TankRadioListener(this));
		sportsCarRadio.setOnCheckedChangeListener(new SportsCarRadioListener(this));
		monsterRadio.setOnCheckedChangeListener(new MonsterRadioListener(this));
		otherVehicleRadio.setOnCheckedChangeListener(new OtherVehicleRadioListener(this));
		findViewById(R.id.apply_button).setOnClickListener(new ApplyCheatsClickListener(this));
		findViewById(R.id.close_button).setOnClickListener(new CloseClickListener(this));

		// Loading starts last, once every view and listener exists; savedValues holds zeros until
		// the task has run.
		new LoadSaveBlocksTask(this).execute("");
	}
}
