package com.selnonor.gta3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.os.Looper;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GTA3Test {

	static GTA3 launch() {
		// setup() runs the full create, start and resume sequence, so the base onCreate has
		// already run its game-data check when this returns.
		return Robolectric.buildActivity(GTA3.class).setup().get();
	}

	static boolean logged(String tag, String text) {
		// This matches a substring, so "missing" also finds the full "Game data missing: ..."
		// message that WarMedia logs.
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(text));
	}

	// The dialog hands a click to its listener through the main looper.
	static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startSetsBaseDirectoryLoadsEulaAndReportsInstall() {
		GTA3 game = launch();
		assertEquals(Environment.getExternalStorageDirectory() + "/GTA3", game.baseDirectory);
		assertEquals("Decline", game.DECLARE_EULA_BUTTON);
		assertTrue(logged("AdXConnect", "install reported"));
	}

	@Test
	public void acceptStoresEulaAndChecksGameData() {
		GTA3 game = launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(game.EULA2 + "\n\n" + game.EULA4 + "\n\n", shadowOf(dialog).getMessage().toString());
		// Before the EULA is accepted, no missing-data message has been logged yet.
		assertFalse(logged("WarMedia", "missing"));
		click(AlertDialog.BUTTON_POSITIVE);
		assertEquals("yes", game.GetConfigSetting("EULAShown"));
		assertTrue(logged("WarMedia", "missing: " + game.expansionFileName));
		// A second launch after acceptance shows no new dialog, so the latest dialog is still the
		// first one.
		launch();
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void declineFinishesWithoutStoringEula() {
		GTA3 game = launch();
		click(AlertDialog.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
		// GetConfigSetting returns "" for a key that was never set, so "" means nothing was
		// stored.
		assertEquals("", game.GetConfigSetting("EULAShown"));
	}

	@Test
	public void downloadv9SkipsEula() {
		// The same settings file that the base activity's getPreferences uses for GTA3.
		RuntimeEnvironment.getApplication().getSharedPreferences("GTA3", Context.MODE_PRIVATE).edit()
				.putString("DownloadCheckVersion", "Downloadv9").commit();
		GTA3 game = launch();
		// A null result means no dialog was shown at all.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("yes", game.GetConfigSetting("EULAShown"));
	}

	@Test
	public void cleanupRemovesOldDataOnce() throws Exception {
		File base = new File(Environment.getExternalStorageDirectory(), "GTA3");
		File anim = new File(base, "anim"), txd = new File(base, "txd"), zip = new File(base, "old.zip");
		// mkdirs also creates the base folder, which txd.mkdir and createNewFile depend on.
		assertTrue(anim.mkdirs() && txd.mkdir() && zip.createNewFile());
		assertTrue(new File(anim, "a").createNewFile() && new File(base, "keep").createNewFile());
		GTA3 game = launch();
		assertFalse(anim.exists() || txd.exists() || zip.exists());
		assertTrue(new File(base, "keep").exists());
		assertEquals("yes", game.GetConfigSetting("GTA3Cleaned"));
		// With GTA3Cleaned already "yes", a second launch must leave this recreated folder in
		// place.
		assertTrue(anim.mkdir() && new File(anim, "b").createNewFile());
		launch();
		assertTrue(anim.exists());
	}

	@Test
	public void adxEventReachesAdServiceAndReturnsFalse() {
		GTA3 game = launch();
		assertFalse(game.ServiceAppCommand("ADXEvent", "level1"));
		assertTrue(logged("AdXConnect", "event level1"));
		// Only the ADXEvent command reaches the ad service, so level2 must never appear in its
		// log.
		assertFalse(game.ServiceAppCommand("Other", "level2"));
		assertFalse(logged("AdXConnect", "level2"));
	}
}
