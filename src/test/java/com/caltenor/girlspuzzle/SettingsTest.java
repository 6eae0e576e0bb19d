/*
 * Robolectric tests of the settings screen, opened from a fresh main menu through button3. choose
 * clicks a row, notes which item its list dialog had checked, then picks another, so each test can
 * check both the stored value and the label. Ad shows are counted as log entries under the
 * StartAppAd tag.
 */
package com.caltenor.girlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	JR jr = JR.getInstance();

	Settings open() {
		MainActivity main = Device.start();
		return Device.open(main, main.button3, Settings.class);
	}

	/** Picks an item in the dialog that the row opens, and gives the item that was checked before. */
	int choose(View row, int item) {
		row.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		int before = dialog.getListView().getCheckedItemPosition();
		shadowOf(dialog).clickOnItem(item);
		Device.idle();
		return before;
	}

	@Test
	public void choicesAreStoredAndShown() {
		Settings settings = open();
		assertEquals("3 X 3", settings.diffi2.getText().toString());
		assertEquals("1.0", settings.version2.getText().toString());

		// Difficulty items are the difficulty minus 3, so item 2 stores 5.
		assertEquals(0, choose(settings.diffiLinear, 2));
		assertEquals(5, PreferenceManager.getDifficulty());
		assertEquals("5 X 5", settings.diffi2.getText().toString());
		assertEquals(0, choose(settings.hintLinear, 1));
		assertEquals(1, PreferenceManager.getHint());
		assertEquals("No Hint", settings.hint2.getText().toString());
		assertEquals(0, choose(settings.moveLinear, 1));
		assertEquals(1, PreferenceManager.getTone());
		assertEquals("Off", settings.move2.getText().toString());
	}

	@Test
	public void storedDifficultyIsShownAndCheckedAtItsOffset() {
		PreferenceManager.setDifficulty(7);
		Settings settings = open();
		assertEquals("7 X 7", settings.diffi2.getText().toString());
		// A stored 7 is checked at item 7 - 3 = 4, and item 1 stores 4.
		assertEquals(4, choose(settings.diffiLinear, 1));
		assertEquals(4, PreferenceManager.getDifficulty());
	}

	@Test
	public void everyThirdDialogShowsStartAppAd() {
		Settings settings = open();
		// total counts the opened dialogs: every third one shows the ad and resets total to 0. Six
		// dialogs therefore give 0, 0, 1, 1, 1 and 2 ads and end at 0.
		jr.total = 0;
		ShadowLog.clear();
		for (int opened = 1; opened <= 6; opened++) {
			choose(opened % 2 == 0 ? settings.hintLinear : settings.moveLinear, 0);
			assertEquals(opened / 3, ShadowLog.getLogsForTag("StartAppAd").size());
		}
		assertEquals(0, jr.total);
	}

	@Test
	public void closeAndBackLeave() {
		Settings settings = open();
		ShadowLog.clear();
		settings.close.performClick();
		assertTrue(settings.isFinishing());
		// Close also shows one ad as the screen leaves.
		assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());

		settings = open();
		// Back leaves at once, with no confirmation dialog.
		settings.onBackPressed();
		assertTrue(settings.isFinishing());
	}
}
