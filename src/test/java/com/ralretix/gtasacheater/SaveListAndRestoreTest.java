/*
 * Robolectric tests for the save list and the restore screen. Slots 1 and 3 are filled in the
 * game's folder, and one backup for slot 2 sits in the app's files folder. They check the slot
 * labels, which clicks open ApplyMods or RestoreSave, and that a restore copies the backup only
 * once a slot is picked. They also check that a long press asks before deleting and then
 * relaunches the restore screen.
 */
package com.ralretix.gtasacheater;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SaveListAndRestoreTest {

	private File saveDir;
	private File backup;

	@Before
	public void makeFiles() throws IOException {
		saveDir = new File(Environment.getExternalStorageDirectory() + "/Android/data/com.rockstargames.gtasa/files");
		saveDir.mkdirs();
		// One-byte contents only make the files exist; OpenSaveList checks whether a file exists,
		// not what it holds.
		Files.write(new File(saveDir, "GTASAsf1.b").toPath(), new byte[] {1});
		Files.write(new File(saveDir, "GTASAsf3.b").toPath(), new byte[] {3});
		// The backup is named after the slot file with a suffix, the same pattern ApplyMods uses
		// for its backups.
		backup = new File(RuntimeEnvironment.getApplication().getFilesDir(), "GTASAsf2.b_2026-01-01_10-00-00");
		Files.write(backup.toPath(), new byte[] {1, 2, 3});
	}

	@Test
	public void saveListShowsSlotsAndOpensFilledOnes() {
		OpenSaveList saveList = Robolectric.buildActivity(OpenSaveList.class).setup().get();
		ListView list = saveList.findViewById(R.id.save_list);
		// The expected labels assume the default English strings.
		assertEquals("Slot 1", list.getAdapter().getItem(0));
		assertEquals("Empty", list.getAdapter().getItem(1));
		assertEquals("Slot 3", list.getAdapter().getItem(2));
		assertEquals(8, list.getAdapter().getCount());
		assertEquals("Empty", list.getAdapter().getItem(7));

		// Clicking an empty slot starts nothing.
		list.performItemClick(null, 1, 1);
		assertNull(shadowOf(saveList).getNextStartedActivity());
		list.performItemClick(null, 2, 2);
		Intent open = shadowOf(saveList).getNextStartedActivity();
		assertEquals(ApplyMods.class.getName(), open.getComponent().getClassName());
		// Position 2 is slot 3, so the extra is the full path of GTASAsf3.b.
		assertEquals(new File(saveDir, "GTASAsf3.b").getPath(), open.getStringExtra("fileString"));

		saveList.findViewById(R.id.restore_button).performClick();
		Intent restore = shadowOf(saveList).getNextStartedActivity();
		assertEquals(RestoreSave.class.getName(), restore.getComponent().getClassName());
		assertEquals(saveDir.toString(), restore.getStringExtra("folderString"));
		// The save list finishes itself when it opens the restore screen.
		assertTrue(saveList.isFinishing());
	}

	@Test
	public void restoreAsksForSlotThenCopiesBackup() throws IOException {
		File slot2 = new File(saveDir, "GTASAsf2.b");
		// Slot 2 gets distinct bytes, so any unwanted copy would show.
		Files.write(slot2.toPath(), new byte[] {9, 9});
		RestoreSave restore = startRestore();
		ListView list = restore.findViewById(R.id.backup_list);
		// File.list gives no fixed order, so the backup's position is looked up.
		int position = Arrays.asList(restore.fileNames).indexOf(backup.getName());

		list.performItemClick(null, position, position);
		assertEquals(restore.getString(R.string.restore_slot), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		// With the spinner at its first entry, confirming leaves the slot untouched and the screen
		// open.
		assertArrayEquals(new byte[] {9, 9}, Files.readAllBytes(slot2.toPath()));
		assertFalse(restore.isFinishing());

		restore.slotSpinner.setSelection(2);
		list.performItemClick(null, position, position);
		// The clicked backup's name waits in selectedSave for the dialog's handler.
		assertEquals(backup.getName(), restore.selectedSave);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(slot2.toPath()));
		assertTrue(restore.isFinishing());
	}

	@Test
	public void deleteAsksThenDeletesOrKeeps() {
		RestoreSave restore = startRestore();
		ListView list = restore.findViewById(R.id.backup_list);
		int position = Arrays.asList(restore.fileNames).indexOf(backup.getName());

		// A long click returns true, which consumes the event.
		assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, position, position));
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(backup.exists());
		// The negative button keeps both the file and the screen.
		assertFalse(restore.isFinishing());

		list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
		click(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
		assertFalse(backup.exists());
		assertTrue(restore.isFinishing());
		// After a delete, the screen relaunches with the same folder, so the list is rebuilt
		// without that file.
		Intent again = shadowOf(restore).getNextStartedActivity();
		assertEquals(RestoreSave.class.getName(), again.getComponent().getClassName());
		assertEquals(saveDir.toString(), again.getStringExtra("folderString"));
	}

	private RestoreSave startRestore() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RestoreSave.class);
		intent.putExtra("folderString", saveDir.toString());
		return Robolectric.buildActivity(RestoreSave.class, intent).setup().get();
	}

	private static void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Idling runs the click handling the dialog posted before the assertions run.
		ShadowLooper.idleMainLooper();
	}
}
