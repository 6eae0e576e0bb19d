/*
 * Robolectric tests of the picture chooser, each opened from a fresh main menu through button2.
 * They check the lock marks on all 29 pictures, that an open pick reaches both the menu and the
 * board, and that a locked pick leaves the selection unchanged and only shows a toast.
 */
package com.caltenor.girlspuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoScreenTest {

	MainActivity main;

	PhotoScreen open() {
		main = Device.start();
		return Device.open(main, main.button2, PhotoScreen.class);
	}

	@Test
	public void listsEveryPictureWithTheLockedOnesMarked() {
		GridView grid = open().gridView;
		assertEquals(29, grid.getAdapter().getCount());
		for (int i = 0; i < 29; i++) {
			View item = grid.getAdapter().getView(i, null, grid);
			assertEquals(i < 18 ? View.GONE : View.VISIBLE,
					item.findViewById(R.id.lock).getVisibility());
		}
	}

	@Test
	public void choosingAnOpenPictureSelectsItForMenuAndGame() {
		PhotoScreen photos = open();
		// Position 4 is the fifth picture, g5, one of the 18 open ones; a null view still reaches
		// onItemClick.
		photos.gridView.performItemClick(null, 4, 4);
		// Idling lets MainActivity's handler take message 101 before the checks run.
		Device.idle();
		assertTrue(photos.isFinishing());
		assertEquals(4, PreferenceManager.getSelectedImage());
		int picture = Device.colorOf(R.drawable.g5);
		assertEquals(picture, Device.colorOf(main.image.getBackground()));

		PlayingScreen play = Device.open(main, main.button1, PlayingScreen.class);
		assertEquals(picture, Device.colorOf(play.image.getBackground()));
		// The board is built with the selected picture, so its top-left pixel has g5's solid
		// colour.
		assertEquals(picture, Game.getInstance().pic.getPixel(0, 0));
	}

	@Test
	public void choosingALockedPictureKeepsTheSelection() {
		PhotoScreen photos = open();
		// Position 20 is past the first 18, so it is locked on a first run.
		photos.gridView.performItemClick(null, 20, 20);
		Device.idle();
		assertFalse(photos.isFinishing());
		assertEquals(0, PreferenceManager.getSelectedImage());
		assertEquals("This picture is locked", ShadowToast.getTextOfLatestToast());
	}
}
