/*
 * Robolectric tests of the playing screen and its Game board. They drive the main looper's clock
 * by hand, so the one-second tick, the move count and the delayed game-over dialog can be checked.
 * The helpers build known boards: nearlySolved walks the empty cell left from the solved layout,
 * solve taps the tiles back, and touch sends a down event at a cell's centre. Stored settings such
 * as difficulty, tone and hint are set through PreferenceManager before a screen is opened.
 */
package com.caltenor.girlspuzzle;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayingScreenTest {

	PlayingScreen open() {
		MainActivity main = Device.start();
		return Device.open(main, main.button1, PlayingScreen.class);
	}

	/**
	 * idleFor advances the looper clock and runs each posted tick that falls inside it, so wait(2)
	 * adds two to Game.seconds while the board is attached.
	 */
	static void wait(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	static void touch(Game game, int cell) {
		// side is one tile's width, and the event lands in the middle of the cell: cell 5 on a 400
		// by 400, four-wide board is at (150, 150).
		int side = game.width / game.difficulty;
		long now = SystemClock.uptimeMillis();
		game.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				cell % game.difficulty * side + side / 2f, cell / game.difficulty * side + side / 2f, 0));
		Device.idle();
	}

	/** Lays the tiles out solved, then slides the empty cell the given number of cells left. */
	static void nearlySolved(Game game, int moves) {
		// The board is first reset to the solved order, and each slide then moves the empty cell
		// one step left. With moves 2 on 16 cells, blank ends at 13, and tiles 13 and 14 sit in
		// cells 14 and 15. moves must be smaller than the difficulty, or a slide would cross a row
		// end and be refused.
		for (int i = 0; i < game.cells.length; i++)
			game.cells[i] = i;
		game.blank = game.cells.length - 1;
		for (int i = 1; i <= moves; i++)
			game.slide(game.cells.length - 1 - i);
	}

	static void solve(Game game, int moves) {
		nearlySolved(game, moves);
		// The cells right of the empty one are tapped in order, and each tap slides its tile back
		// left, so the board ends solved after exactly moves counted taps.
		for (int cell = game.cells.length - moves; cell < game.cells.length; cell++)
			touch(game, cell);
	}

	static SoundPool clicks() throws Exception {
		// spool is a private static field of MusicManager, so it is read by reflection;
		// Robolectric's record of played resources then shows whether the click sounded.
		Field pool = MusicManager.class.getDeclaredField("spool");
		pool.setAccessible(true);
		return (SoundPool) pool.get(null);
	}

	static String text(TextView view) {
		return view.getText().toString();
	}

	@Test
	public void playShowsBoardForStoredDifficultyWithCountAndTime() {
		PreferenceManager.setDifficulty(4);
		PlayingScreen play = open();
		Game game = Game.getInstance();
		// The board is a child of play's frame; removing it later detaches the board and stops the
		// tick.
		assertSame(play.playFrame, game.getParent());
		assertEquals(16, game.cells.length);
		assertFalse(game.isSolved());
		int picture = Device.colorOf(R.drawable.g1);
		assertEquals(picture, Device.colorOf(play.image.getBackground()));
		// The placeholder pictures are each one solid colour, so any pixel of the scaled board
		// picture must match.
		assertEquals(picture, game.pic.getPixel(game.width / 2, game.height / 2));
		assertEquals("Best Time:- NA", text(play.bestTimeBtn));
		assertEquals("Best Count:- NA", text(play.bestMoveBtn));

		wait(2);
		assertEquals("Time:- 00:02", text(play.timeBtn));
		nearlySolved(game, 1);
		// On the 4 by 4 board the empty cell is now 14, and cell 10 is directly above it, so the
		// move is legal and counted but does not solve the board.
		touch(game, 10);
		assertEquals("Count:- 1", text(play.moveBtn));

		// The clock stops once the board leaves the screen.
		play.playFrame.removeAllViews();
		wait(2);
		// Two seconds passed before the removal and none after it, because detaching removes the
		// tick.
		assertEquals(2, game.seconds);
	}

	@Test
	public void legalMoveSlidesAndClicksIllegalTouchChangesNothing() throws Exception {
		open();
		Game game = Game.getInstance();
		nearlySolved(game, 1);
		int[] before = game.cells.clone();
		// On this 3 by 3 board the empty cell is 7. Cell 0 is not next to it, and touching the
		// empty cell itself has distance 0, so neither tap moves a tile.
		touch(game, 0);
		touch(game, game.blank);
		assertArrayEquals(before, game.cells);
		assertEquals(0, game.count);
		assertFalse(shadowOf(clicks()).wasResourcePlayed(R.raw.alarm));

		// Cell 4 is above the empty cell 7, so tile 4 moves down and cell 4 takes the empty mark
		// 8.
		touch(game, 4);
		assertEquals(8, game.cells[4]);
		assertEquals(4, game.cells[7]);
		assertEquals(1, game.count);
		assertTrue(shadowOf(clicks()).wasResourcePlayed(R.raw.alarm));

		// Tone 1 turns the click off for the next board, so a legal move still counts but plays no
		// sound.
		PreferenceManager.setTone(1);
		// A fresh open replaces the Game instance, so the instance is fetched again.
		open();
		game = Game.getInstance();
		nearlySolved(game, 1);
		touch(game, 4);
		assertEquals(1, game.count);
		assertFalse(shadowOf(clicks()).wasResourcePlayed(R.raw.alarm));
	}

	@Test
	public void hintSettingShowsTileNumbers() {
		open();
		Game game = Game.getInstance();
		// With the default hint the numbers are drawn in white with a shadow, which leaves pixels
		// off the picture colour; hint 1 draws no numbers.
		assertTrue(marks(game) > 0);
		PreferenceManager.setHint(1);
		assertEquals(0, marks(game));
	}

	/** Pixels of the drawn board that are neither the picture nor left empty. */
	static int marks(Game game) {
		// Each tile is inset by one pixel and the empty cell is skipped, so those areas stay
		// transparent; any other pixel off the picture colour comes from the numbers.
		Bitmap board = Bitmap.createBitmap(game.width, game.height, Bitmap.Config.ARGB_8888);
		game.draw(new Canvas(board));
		int picture = Device.colorOf(R.drawable.g1), marks = 0;
		for (int x = 0; x < game.width; x++)
			for (int y = 0; y < game.height; y++)
				if (board.getPixel(x, y) != picture && board.getPixel(x, y) != Color.TRANSPARENT)
					marks++;
		return marks;
	}

	@Test
	public void solvingShowsGameOverAndKeepsTheBestsOfTheDifficulty() {
		PreferenceManager.setDifficulty(4);
		PlayingScreen play = open();
		Game game = Game.getInstance();
		// Three seconds pass first; solve(game, 2) then takes two counted taps, and the tick stops
		// at 3.
		wait(3);
		solve(game, 2);
		assertTrue(MusicManager.win.isPlaying());
		// Taps after the board is solved are ignored, so the count stays 2.
		touch(game, 0);
		assertEquals(2, game.count);
		wait(1);
		// The game-over dialog shows only after a delay of more than one and at most two seconds.
		assertNull(ShadowDialog.getLatestDialog());
		wait(1);
		Dialog over = ShadowDialog.getLatestDialog();
		assertTrue(over.isShowing());
		assertEquals(3, game.seconds);
		assertEquals("Your Time\n00:03\n\nBest Time\n00:03", text(play.overTime));
		assertEquals("Your Count\n2\n\nBest Count\n2", text(play.overCount));

		// Reload: a new game, with the bests on the labels.
		over.findViewById(R.id.realod).performClick();
		Device.idle();
		assertFalse(over.isShowing());
		assertFalse(game.isSolved());
		assertEquals("Best Count:- 2", text(play.bestMoveBtn));
		assertEquals("Best Time:- 00:03", text(play.bestTimeBtn));

		// A better game replaces the bests, a worse one keeps them.
		solve(game, 1);
		wait(2);
		assertEquals(1, PreferenceManager.getBestMove());
		assertEquals(0, PreferenceManager.getBestTime());
		over.findViewById(R.id.realod).performClick();
		// This game takes five seconds and 2 moves, worse on both counts, so the best count stays
		// 1 and the best time stays 0.
		wait(5);
		solve(game, 2);
		wait(2);
		assertEquals("Your Count\n2\n\nBest Count\n1", text(play.overCount));
		assertEquals(0, PreferenceManager.getBestTime());

		// Bests are kept per difficulty; 3 by 3 has no game yet and reads 10000.
		PreferenceManager.setDifficulty(3);
		assertEquals(10000, PreferenceManager.getBestMove());
		PreferenceManager.setDifficulty(4);

		over.findViewById(R.id.share).performClick();
		Intent send = shadowOf(play).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(
				"Hey, I solved one of the puzzle in 00:05 minutes and 2 counts."));
		over.findViewById(R.id.home).performClick();
		assertTrue(play.isFinishing());
	}

	@Test
	public void quittingBeforeTheGameOverDialogShowsNone() {
		PlayingScreen play = open();
		solve(Game.getInstance(), 1);
		play.onBackPressed();
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		wait(2);
		// Quitting right after solving, before the delayed dialog is due, must leave
		// gameOverDialog null even after the delay has passed.
		assertNull(play.gameOverDialog);
	}

	@Test
	public void restartShufflesASolvableBoardAndStartsCountAndTimeAgain() {
		PreferenceManager.setDifficulty(4);
		PlayingScreen play = open();
		Game game = Game.getInstance();
		wait(2);
		// A move is played and time runs first, so the checks show that restart resets both.
		nearlySolved(game, 1);
		touch(game, 10);
		game.restart();
		Device.idle();
		assertFalse(game.isSolved());
		assertEquals("Count:- 0", text(play.moveBtn));
		assertEquals("Time:- 00:00", text(play.timeBtn));
		wait(1);
		assertEquals("Time:- 00:01", text(play.timeBtn));

		// On a board four wide, the inversions and the empty cell's row from the bottom add up to
		// an odd number exactly when it can be solved.
		int inversions = 0;
		for (int i = 0; i < 16; i++)
			for (int j = i + 1; j < 16; j++)
				if (game.cells[i] != 15 && game.cells[j] != 15 && game.cells[i] > game.cells[j])
					inversions++;
		// 4 - blank / 4 is the empty cell's row counted from the bottom, starting at 1; the solved
		// board gives 0 inversions plus row 1, an odd sum.
		assertEquals(1, (inversions + 4 - game.blank / 4) % 2);
	}

	@Test
	public void backAsksBeforeQuit() {
		PlayingScreen play = open();
		play.onBackPressed();
		assertEquals("Are you sure you want to quit?",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		Device.answer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(play.isFinishing());
		play.onBackPressed();
		Device.answer(AlertDialog.BUTTON_NEUTRAL);
		assertEquals("market://details?id=com.caltenor.girlspuzzle",
				shadowOf(play).getNextStartedActivity().getDataString());
		play.onBackPressed();
		Device.answer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(play.isFinishing());
	}

	@Test
	public void cachedPicReplacesTheBoardPicture() throws Exception {
		MainActivity main = Device.start();
		Bitmap pic = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		pic.eraseColor(Color.BLUE);
		// A PNG named pic in the cache directory, written before the screen opens, replaces the
		// selected picture, so blue shows in the middle of the board.
		try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "pic"))) {
			pic.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Device.open(main, main.button1, PlayingScreen.class);
		assertEquals(Color.BLUE, Game.getInstance().pic.getPixel(5, 5));
	}
}
