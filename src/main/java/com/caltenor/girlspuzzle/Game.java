package com.caltenor.girlspuzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.util.Random;

/**
 * The puzzle board: the picture cut into difficulty x difficulty tiles, the last of which is the
 * empty cell. It reports to PlayingScreen.handler: 102 after each move with the count in arg1, 103
 * every second with the time text in obj, and 104 when solved with the count in arg1 and the
 * elapsed seconds in arg2.
 */
public class Game extends View {

	private static Game instance;
	JR jr = JR.getInstance();
	int width, height, difficulty;
	boolean touchtone;
	Bitmap pic;
	// cells[i] is the tile in cell i, numbered in the solved order; blank is the empty cell.
	int[] cells;
	int blank, count, seconds;
	boolean solved;
	Random random = new Random();
	Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	private final Runnable tick = new Runnable() {
		public void run() {
			seconds++;
			PlayingScreen.handler.obtainMessage(103, jr.getTime(seconds)).sendToTarget();
			postDelayed(this, 1000);
		}
	};

	public static void init(Context context, int width, int height, int difficulty,
			boolean touchtone) {
		instance = new Game(context, width, height, difficulty, touchtone);
	}

	public static Game getInstance() {
		return instance;
	}

	private Game(Context context, int width, int height, int difficulty, boolean touchtone) {
		super(context);
		this.width = width;
		this.height = height;
		this.difficulty = difficulty;
		this.touchtone = touchtone;
		cells = new int[difficulty * difficulty];
		paint.setColor(Color.WHITE);
		paint.setShadowLayer(3, 1, 1, Color.BLACK);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(jr.getSize(40));
		setPic(BitmapFactory.decodeResource(getResources(),
				jr.images[PreferenceManager.getSelectedImage()]));
		shuffle();
	}

	public void setPic(Bitmap bitmap) {
		pic = Bitmap.createScaledBitmap(bitmap, width, height, true);
		invalidate();
	}

	/** A new shuffled game: count and time back to 0, and the clock running again. */
	public void restart() {
		shuffle();
		PlayingScreen.handler.obtainMessage(102, count, 0).sendToTarget();
		PlayingScreen.handler.obtainMessage(103, jr.getTime(seconds)).sendToTarget();
		removeCallbacks(tick);
		postDelayed(tick, 1000);
	}

	/** Random legal moves from the solved order, so that the puzzle can always be solved. */
	private void shuffle() {
		for (int i = 0; i < cells.length; i++)
			cells[i] = i;
		blank = cells.length - 1;
		for (int moves = 0; moves < cells.length * 20 || isSolved();)
			if (slide(random.nextInt(cells.length)))
				moves++;
		count = 0;
		seconds = 0;
		solved = false;
		invalidate();
	}

	/** Slides the tile of the given cell into the empty cell when the two are next to each other. */
	boolean slide(int cell) {
		if (Math.abs(cell / difficulty - blank / difficulty)
				+ Math.abs(cell % difficulty - blank % difficulty) != 1)
			return false;
		cells[blank] = cells[cell];
		cells[cell] = cells.length - 1;
		blank = cell;
		return true;
	}

	boolean isSolved() {
		for (int i = 0; i < cells.length; i++)
			if (cells[i] != i)
				return false;
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || solved)
			return true;
		int cell = (int) (event.getY() * difficulty / height) * difficulty
				+ (int) (event.getX() * difficulty / width);
		if (!slide(cell))
			return true;
		count++;
		PlayingScreen.handler.obtainMessage(102, count, 0).sendToTarget();
		if (touchtone)
			MusicManager.buttonClick();
		if (isSolved()) {
			solved = true;
			removeCallbacks(tick);
			PlayingScreen.handler.obtainMessage(104, count, seconds).sendToTarget();
		}
		invalidate();
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (!solved)
			postDelayed(tick, 1000);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(tick);
		super.onDetachedFromWindow();
	}

	/** Each tile shows its part of the picture and, with the hint on (0), its number. */
	@Override
	protected void onDraw(Canvas canvas) {
		int w = width / difficulty, h = height / difficulty;
		boolean hint = PreferenceManager.getHint() == 0;
		for (int i = 0; i < cells.length; i++) {
			int tile = cells[i];
			if (tile == cells.length - 1)
				continue;
			int sx = tile % difficulty * w, sy = tile / difficulty * h;
			int dx = i % difficulty * w, dy = i / difficulty * h;
			Rect dst = new Rect(dx + 1, dy + 1, dx + w - 1, dy + h - 1);
			canvas.drawBitmap(pic, new Rect(sx, sy, sx + w, sy + h), dst, null);
			if (hint)
				canvas.drawText(String.valueOf(tile + 1), dst.centerX(),
						dst.centerY() + paint.getTextSize() / 3, paint);
		}
	}
}
