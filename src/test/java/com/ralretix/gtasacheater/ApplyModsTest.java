/*
 * Robolectric tests for the cheat screen, run against a made-up 36000-byte save in the game's
 * folder. One checks how loading finds the block markers. Two tick a fixed set of cheats and check
 * the written bytes for the original and the updated layout, along with the signature, checksum,
 * backup and exit. One checks that options stay exclusive and that Close writes nothing.
 * AsyncTasks run on a paused executor, so each test drains it through runTasks.
 */
package com.ralretix.gtasacheater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ApplyModsTest {

	// 17 markers, 2,000 bytes apart; each block offset is the byte after its "BLOCK".
	private static final int BLOCKS = 17;
	/**
	 * The last marker starts at block(16)-5 = 32100, which leaves room past block 16 for offsets
	 * such as +258 and for the signature 180 bytes from the end.
	 */
	private static final int SIZE = 36000;
	/**
	 * Bytes that apply must place 180 bytes before the end of the file.
	 */
	private static final byte[] SIGNATURE = {0x4D, 0x4F, 0x44, 0x44, 0x45, 0x44, 0x20, 0x42, 0x59, 0x20, 0x4A, 0x44, 0x52, 0x4F, 0x49, 0x44};

	private final PausedExecutorService executor = new PausedExecutorService();
	private File saveFile;
	private byte[] original;

	@Before
	public void makeSave() throws IOException {
		File saveDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.rockstargames.gtasa/files");
		saveDir.mkdirs();
		original = new byte[SIZE];
		for(int i = 0; i < SIZE; i++) {
			// The repeating 0 to 49 fill gives every byte a known value, and no fill byte reaches
			// the marker letters, so only the planted markers match and unchanged bytes can be
			// compared with original.
			original[i] = (byte) (i % 50);
		}
		for(int b = 0; b < BLOCKS; b++) {
			System.arraycopy("BLOCK".getBytes("ASCII"), 0, original, block(b) - 5, 5);
		}
		saveFile = new File(saveDir, "GTASAsf1.b");
		Files.write(saveFile.toPath(), original);
		// Set before any activity starts, so its load task waits on this executor until runTasks
		// drains it.
		ShadowPausedAsyncTask.overrideExecutor(executor);
	}

	private static int block(int b) {
		// Offset just past the marker: b = 0 gives 105, with the marker at 100 to 104, and b = 16
		// gives 32105.
		return 100 + 2000 * b + 5;
	}

	private ApplyMods open() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ApplyMods.class);
		intent.putExtra("fileString", saveFile.getPath());
		ApplyMods mods = Robolectric.buildActivity(ApplyMods.class, intent).setup().get();
		// Draining here fills savedValues before any test reads it.
		runTasks();
		return mods;
	}

	private void runTasks() {
		executor.runAll();
		// Background work runs first and the main looper second, so the task's result is delivered
		// on the main thread.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void loadFindsEveryMarker() throws IOException {
		// A marker in the last five bytes is found too.
		System.arraycopy("BLOCK".getBytes("ASCII"), 0, original, SIZE - 5, 5);
		Files.write(saveFile.toPath(), original);
		ApplyMods mods = open();
		for(int b = 0; b < BLOCKS; b++) {
			assertEquals(block(b), mods.savedValues[b]);
		}
		// The extra marker starts at 35995 and ends at the file's end, so the offset past it,
		// 35995 + 5, equals SIZE; entry 17 is 36000 either way.
		assertEquals(SIZE, mods.savedValues[BLOCKS]);
		for(int b = BLOCKS + 1; b < 31; b++) {
			// Slots with no marker keep -1.
			assertEquals(-1L, mods.savedValues[b]);
		}
	}

	@Test
	public void applyWritesOriginalFormatWithBackupAndChecksum() throws IOException {
		ApplyMods mods = open();
		tickCheats(mods);
		byte[] saved = apply(mods);

		assertBytes(saved, block(2) + 48, 0x00, 0x00, 0x80, 0x7F);
		assertBytes(saved, block(15) + 8, 0xFF, 0xC9, 0x9A, 0x3B);
		assertBytes(saved, block(15) + 20, 0xFF, 0xC9, 0x9A, 0x3B);
		assertBytes(saved, block(0) + 332, 250, 26);
		assertFloat(saved, block(16) + 258, 500f);
		assertBytes(saved, block(3) + 131, 0x07, 0xE5, 0xA0, 0x43);
		// 432 is written low byte first: 0xB0, then 1.
		assertBytes(saved, block(3) + 149, 432 & 0xFF, 432 >> 8);
		// Block 2 +36 is where the updated layout writes health; here it must keep its original
		// byte.
		assertEquals(original[block(2) + 36], saved[block(2) + 36]);
		assertBytes(saved, block(0) + 324, 1);
		assertFloat(saved, block(2) + 580, 300f);
		assertFloat(saved, block(16) + 86, 300f);
		// Thug's set, then the minigun over its slot 7; each slot's range bytes follow 12 later.
		assertBytes(saved, block(2) + 56, 1);
		assertBytes(saved, block(2) + 252, 38);
		assertBytes(saved, block(2) + 264, 0x0F, 0xC9, 0x9A, 0x3B);

		byte[] signature = new byte[SIGNATURE.length];
		// The signature starts at 36000 - 180 = 35820.
		System.arraycopy(saved, SIZE - 180, signature, 0, signature.length);
		assertArrayEquals(SIGNATURE, signature);
		int sum = 0;
		// Checksum: the unsigned sum of every byte but the last four, stored little-endian in
		// those four.
		for(int i = 0; i < SIZE - 4; i++) {
			sum += saved[i] & 0xFF;
		}
		assertEquals(sum, ByteBuffer.wrap(saved, SIZE - 4, 4).order(ByteOrder.LITTLE_ENDIAN).getInt());

		// Exactly one backup: its name starts with the slot's file name and it holds the bytes
		// from before the cheats.
		String[] backups = mods.getFilesDir().list();
		assertEquals(1, backups.length);
		assertTrue(backups[0].startsWith("GTASAsf1.b"));
		assertArrayEquals(original, Files.readAllBytes(new File(mods.getFilesDir(), backups[0]).toPath()));

		assertEquals(mods.getString(R.string.cheats_activated), ShadowToast.getTextOfLatestToast());
		// After applying, the activity finishes and sends a home-screen intent.
		assertTrue(mods.isFinishing());
		Intent home = shadowOf(mods).getNextStartedActivity();
		assertEquals(Intent.ACTION_MAIN, home.getAction());
		assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
	}

	@Test
	public void applyWritesUpdatedFormatWhenTicked() throws IOException {
		ApplyMods mods = open();
		// performClick toggles the box, which fires GameUpdatedToggleListener.
		mods.findViewById(R.id.game_updated_check).performClick();
		tickCheats(mods);
		// With no house ticked, the vehicle goes to CJ's house.
		mods.beachHouseRadio.setChecked(false);
		byte[] saved = apply(mods);

		assertBytes(saved, block(2) + 36, 0x00, 0x00, 0x80, 0x7F);
		assertBytes(saved, block(15) + 4, 0xFF, 0xC9, 0x9A, 0x3B);
		assertFloat(saved, block(16) + 256, 500f);
		// The vehicle bytes differ from the original-layout test in both offset (+39 against +131)
		// and value, since the house differs too.
		assertBytes(saved, block(3) + 39, 0x29, 0x9D, 0x1B, 0x45);
		assertBytes(saved, block(3) + 57, 432 & 0xFF, 432 >> 8);
		assertFloat(saved, block(2) + 564, 300f);
		assertFloat(saved, block(16) + 84, 300f);
		assertBytes(saved, block(2) + 240, 38);
		assertBytes(saved, block(2) + 252, 0x0F, 0xC9, 0x9A, 0x3B);
		// The original layout's offsets stay untouched, so only one layout is written.
		assertEquals(original[block(2) + 48], saved[block(2) + 48]);
		assertEquals(original[block(15) + 8], saved[block(15) + 8]);
	}

	@Test
	public void optionsStayConsistentAndCloseWritesNothing() throws IOException {
		ApplyMods mods = open();
		mods.jetRadio.setChecked(true);
		mods.helicopterRadio.setChecked(true);
		mods.otherVehicleRadio.setChecked(true);
		// Three vehicles ticked in turn leave only the last one ticked.
		assertFalse(mods.jetRadio.isChecked() || mods.helicopterRadio.isChecked() || mods.tankRadio.isChecked()
				|| mods.sportsCarRadio.isChecked() || mods.monsterRadio.isChecked());
		assertTrue(mods.otherVehicleRadio.isChecked());

		mods.riotsOffRadio.setChecked(true);
		mods.riotsOnRadio.setChecked(true);
		assertFalse(mods.riotsOffRadio.isChecked());
		mods.thugRadio.setChecked(true);
		mods.nutterRadio.setChecked(true);
		assertFalse(mods.thugRadio.isChecked());
		mods.cjHouseRadio.setChecked(true);
		mods.beachHouseRadio.setChecked(true);
		assertFalse(mods.cjHouseRadio.isChecked());
		mods.noWantedRadio.setChecked(true);
		mods.sixWantedRadio.setChecked(true);
		assertFalse(mods.noWantedRadio.isChecked());

		// The slider follows its box both ways.
		assertFalse(mods.staminaSeekBar.isEnabled());
		mods.staminaCheck.setChecked(true);
		assertTrue(mods.staminaSeekBar.isEnabled());
		mods.staminaCheck.setChecked(false);
		assertFalse(mods.staminaSeekBar.isEnabled());

		mods.findViewById(R.id.close_button).performClick();
		assertTrue(mods.isFinishing());
		// Close leaves the save byte-identical and makes no backup.
		assertArrayEquals(original, Files.readAllBytes(saveFile.toPath()));
		assertEquals(0, mods.getFilesDir().list().length);
	}

	/**
	 * The cheat set shared by both apply tests; the updated-layout test then unticks beach house.
	 */
	private static void tickCheats(ApplyMods mods) {
		mods.healthCheck.setChecked(true);
		mods.moneyCheck.setChecked(true);
		mods.sixWantedRadio.setChecked(true);
		mods.respectCheck.setChecked(true);
		mods.respectSeekBar.setProgress(500);
		mods.fatCheck.setChecked(true);
		mods.fatSeekBar.setProgress(300);
		mods.riotsOnRadio.setChecked(true);
		mods.thugRadio.setChecked(true);
		mods.minigunCheck.setChecked(true);
		mods.beachHouseRadio.setChecked(true);
		mods.tankRadio.setChecked(true);
	}

	/**
	 * Apply's write runs on the executor, so the tasks are drained before the file is read back.
	 */
	private byte[] apply(ApplyMods mods) throws IOException {
		mods.findViewById(R.id.apply_button).performClick();
		runTasks();
		return Files.readAllBytes(saveFile.toPath());
	}

	/**
	 * Expected values are ints so that literals such as 0xFF can be written; the cast to byte
	 * compares them as signed bytes.
	 */
	private static void assertBytes(byte[] saved, int offset, int... expected) {
		for(int i = 0; i < expected.length; i++) {
			assertEquals("byte " + (offset + i), (byte) expected[i], saved[offset + i]);
		}
	}

	private static void assertFloat(byte[] saved, int offset, float expected) {
		// Reads a little-endian float and demands an exact match.
		assertEquals(expected, ByteBuffer.wrap(saved, offset, 4).order(ByteOrder.LITTLE_ENDIAN).getFloat(), 0f);
	}
}
