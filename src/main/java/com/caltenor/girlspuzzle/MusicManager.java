/*
 * Holds the app's sounds in static fields: a SoundPool click and a MediaPlayer win sound. Both
 * play only when PreferenceManager.getTone() returns 0. A MusicManager must be constructed before
 * buttonClick, because spool is null until then.
 */
package com.caltenor.girlspuzzle;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;

public class MusicManager{
	static int click;
	private static SoundPool spool;
	static MediaPlayer win;
	/**
	 * The fields are static, so each new instance releases the shared pool and player and
	 * replaces them.
	 */
	public MusicManager(Context context){
		if(spool != null) Release();
		spool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
		// SoundPool loads asynchronously; the returned sample ID is what buttonClick plays.
		click = spool.load(context, R.raw.alarm, 1);
			win = MediaPlayer.create(context, R.raw.winning);
			win.setLooping(false);
	}

	public static void startWin() {
		if(PreferenceManager.getTone()==0){
		if (win != null && !win.isPlaying()) {
			win.start();
		}
		}

	}

	public static void stopWin() {
		if (win != null && win.isPlaying()) {
			// pause rather than stop leaves the player ready for the next start.
			win.pause();
		}

	}

	public static void buttonClick() {
		if(PreferenceManager.getTone()==0){
		// Arguments: sample, left and right volume, priority 1, no loop (0), normal rate.
		spool.play(click, 100, 100, 1, 0, 1f);}
	}

	public static void Release() {
		if (win != null) {
			win.release();
			win = null;
		}
		spool.release();
	}
}
