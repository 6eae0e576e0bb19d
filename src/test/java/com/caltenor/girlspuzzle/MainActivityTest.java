/*
 * Robolectric tests of the main menu, each started fresh through Device.start. They check the
 * first screen, the lock list on a first and a later start, where each button leads, the rate and
 * share intents, and the three buttons of the exit dialog. JR is a process-wide singleton, so jr
 * here is the same object the activity fills.
 */
package com.caltenor.girlspuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

	JR jr = JR.getInstance();

	@Test
	public void startShowsMenuAndBannerAndStoresLockList() {
		MainActivity main = Device.start();

		assertEquals(Device.colorOf(R.drawable.g1), Device.colorOf(main.image.getBackground()));
		assertEquals("Play", main.button1.getText().toString());
		// The width follows JR.getSize: 450 on the 720-pixel reference, scaled to the screen
		// width, so a screen 900 wide gives 900 * 450 / 720 = 562.
		assertEquals(jr.Width * 450 / 720, main.button3.getLayoutParams().width);
		assertEquals(View.VISIBLE, main.adBar.getVisibility());
		// The banner listener's message has made the bar visible, and the bar holds exactly one
		// child.
		assertEquals(1, main.adBar.getChildCount());

		// A first run opens the first 18 of the 29 pictures. The stored text is Arrays.toString of
		// the same array, "[0, ..., 1]".
		String[] open = new String[29];
		for (int i = 0; i < open.length; i++)
			open[i] = i < 18 ? "0" : "1";
		assertArrayEquals(open, jr.islock);
		assertEquals(java.util.Arrays.toString(open), PreferenceManager.getlock());
	}

	@Test
	public void laterStartReadsStoredLockList() {
		Device.start();
		// On the next start a stored list is used instead of the default, even when it is shorter
		// than the picture list.
		PreferenceManager.setlock("[0, 1, 0]");
		Device.start();
		assertArrayEquals(new String[] { "0", "1", "0" }, jr.islock);
		assertEquals("[0, 1, 0]", PreferenceManager.getlock());
	}

	@Test
	public void buttonsOpenTheirScreens() {
		MainActivity main = Device.start();
		Device.open(main, main.button1, PlayingScreen.class);
		Device.open(main, main.button2, PhotoScreen.class);
		Device.open(main, main.image, PhotoScreen.class);
		Device.open(main, main.button3, Settings.class);
	}

	@Test
	public void rateOpensStoreThenWebLink() {
		MainActivity main = Device.start();
		main.rate.performClick();
		assertEquals("market://details?id=com.caltenor.girlspuzzle",
				shadowOf(main).getNextStartedActivity().getDataString());

		// With no store app, only a browser takes the link.
		String web = "https://play.google.com/store/apps/details?id=com.caltenor.girlspuzzle";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
		// With checkActivities on, only intents that resolve to a registered activity can start.
		// The market link has no taker, so the web link is the activity expected next.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		main.rate.performClick();
		assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
	}

	@Test
	public void shareOffersTextThroughChooser() {
		MainActivity main = Device.start();
		main.share.performClick();
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain", send.getType());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
				"https://play.google.com/store/apps/details?id=com.caltenor.girlspuzzle"));
	}

	@Test
	public void backAsksBeforeExit() {
		MainActivity main = Device.start();
		main.onBackPressed();
		assertEquals("Are you sure you want to exit?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		// The negative button only closes the dialog, and the menu keeps running.
		assertFalse(Device.answer(AlertDialog.BUTTON_NEGATIVE).isShowing());
		assertFalse(main.isFinishing());

		main.onBackPressed();
		Device.answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("market://search?q=pub:Example%20Studio",
				shadowOf(main).getNextStartedActivity().getDataString());

		main.onBackPressed();
		// Only the positive button finishes the menu.
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(main.isFinishing());
	}
}
