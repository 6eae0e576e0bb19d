package com.caltenor.girlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The device's part, and the user's taps, for the start and the tests. */
final class Device {

	/** Robolectric's media player is told of the app's two sounds. */
	static void registerSounds() {
		for (int sound : new int[] { R.raw.alarm, R.raw.winning })
			ShadowMediaPlayer.addMediaInfo(
					DataSource.toDataSource("android.resource://com.caltenor.girlspuzzle/" + sound),
					new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Starts the app from the launcher. */
	static MainActivity start() {
		registerSounds();
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		idle();
		return activity;
	}

	/** Taps the view and starts the screen that the tap asked for. */
	static <T extends Activity> T open(Activity from, View view, Class<T> screen) {
		view.performClick();
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		T activity = Robolectric.buildActivity(screen, intent).setup().get();
		idle();
		return activity;
	}

	/** Answers the alert dialog on the screen with one of its buttons. */
	static AlertDialog answer(int button) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(button).performClick();
		idle();
		return dialog;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The colour of a picture, whose placeholders are each one solid colour. */
	static int colorOf(int picture) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(),
				picture).getPixel(0, 0);
	}

	static int colorOf(Drawable drawable) {
		return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
	}
}
