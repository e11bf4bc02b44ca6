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

	File saveFile;
	long[] savedValues = new long[31];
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

		healthCheck = (CheckBox) findViewById(R.id.health_check);
		armorCheck = (CheckBox) findViewById(R.id.armor_check);
		moneyCheck = (CheckBox) findViewById(R.id.money_check);
		sprintCheck = (CheckBox) findViewById(R.id.sprint_check);
		taxiNosCheck = (CheckBox) findViewById(R.id.taxi_nos_check);
		prostitutesPayCheck = (CheckBox) findViewById(R.id.prostitutes_pay_check);
		respectCheck = (CheckBox) findViewById(R.id.respect_check);
		staminaCheck = (CheckBox) findViewById(R.id.stamina_check);
		muscleCheck = (CheckBox) findViewById(R.id.muscle_check);
		fatCheck = (CheckBox) findViewById(R.id.fat_check);
		sexCheck = (CheckBox) findViewById(R.id.sex_check);
		minigunCheck = (CheckBox) findViewById(R.id.minigun_check);
		parachuteCheck = (CheckBox) findViewById(R.id.parachute_check);

		noWantedRadio = (RadioButton) findViewById(R.id.no_wanted_radio);
		sixWantedRadio = (RadioButton) findViewById(R.id.six_wanted_radio);
		riotsOnRadio = (RadioButton) findViewById(R.id.riots_on_radio);
		riotsOffRadio = (RadioButton) findViewById(R.id.riots_off_radio);
		thugRadio = (RadioButton) findViewById(R.id.thug_radio);
		proRadio = (RadioButton) findViewById(R.id.pro_radio);
		nutterRadio = (RadioButton) findViewById(R.id.nutter_radio);
		cjHouseRadio = (RadioButton) findViewById(R.id.cj_house_radio);
		beachHouseRadio = (RadioButton) findViewById(R.id.beach_house_radio);
		jetRadio = (RadioButton) findViewById(R.id.jet_radio);
		helicopterRadio = (RadioButton) findViewById(R.id.helicopter_radio);
		tankRadio = (RadioButton) findViewById(R.id.tank_radio);
		sportsCarRadio = (RadioButton) findViewById(R.id.sports_car_radio);
		monsterRadio = (RadioButton) findViewById(R.id.monster_radio);
		otherVehicleRadio = (RadioButton) findViewById(R.id.other_vehicle_radio);

		respectSeekBar = (SeekBar) findViewById(R.id.respect_seek_bar);
		staminaSeekBar = (SeekBar) findViewById(R.id.stamina_seek_bar);
		muscleSeekBar = (SeekBar) findViewById(R.id.muscle_seek_bar);
		fatSeekBar = (SeekBar) findViewById(R.id.fat_seek_bar);
		sexSeekBar = (SeekBar) findViewById(R.id.sex_seek_bar);
		// Each bar stays disabled until its box is ticked (the slider toggle listeners).
		for(SeekBar seekBar : new SeekBar[] {respectSeekBar, staminaSeekBar, muscleSeekBar, fatSeekBar, sexSeekBar}) {
			seekBar.setEnabled(false);
		}
		vehicleSpinner = (Spinner) findViewById(R.id.vehicle_spinner);

		((CheckBox) findViewById(R.id.game_updated_check)).setOnCheckedChangeListener(new GameUpdatedToggleListener(this));
		respectCheck.setOnCheckedChangeListener(new RespectSliderToggleListener(this));
		staminaCheck.setOnCheckedChangeListener(new StaminaSliderToggleListener(this));
		muscleCheck.setOnCheckedChangeListener(new MuscleSliderToggleListener(this));
		fatCheck.setOnCheckedChangeListener(new FatSliderToggleListener(this));
		sexCheck.setOnCheckedChangeListener(new SexSliderToggleListener(this));
		sixWantedRadio.setOnCheckedChangeListener(new NoWantedExclusiveListener(this));
		riotsOnRadio.setOnCheckedChangeListener(new RiotsOffExclusiveListener(this));
		riotsOffRadio.setOnCheckedChangeListener(new RiotsOnExclusiveListener(this));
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

		new LoadSaveBlocksTask(this).execute("");
	}
}
