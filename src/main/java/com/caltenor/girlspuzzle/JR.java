package com.caltenor.girlspuzzle;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Locale;

/**
 * State shared by every screen: the screen size, the pictures with their lock list, the ad
 * counter of Settings, the store links and the ads.
 */
public class JR {

	private static JR instance;
	int Width, Height;
	// The first 18 pictures are open on a first run, the rest are locked.
	int[] images = { R.drawable.g1, R.drawable.g2, R.drawable.g3, R.drawable.g4, R.drawable.g5,
			R.drawable.g6, R.drawable.g7, R.drawable.g8, R.drawable.g9, R.drawable.g10,
			R.drawable.g11, R.drawable.g12, R.drawable.g13, R.drawable.g14, R.drawable.g15,
			R.drawable.g16, R.drawable.g17, R.drawable.g18, R.drawable.g19_lock,
			R.drawable.g20_lock, R.drawable.g21_lock, R.drawable.g22_lock, R.drawable.g23_lock,
			R.drawable.g24_lock, R.drawable.g25_lock, R.drawable.g26_lock, R.drawable.g27_lock,
			R.drawable.g28_lock, R.drawable.g29_lock };
	// "0" is open and "1" locked, one entry a picture.
	String[] islock;
	int total = 0, grandTotal = 3;

	public static JR getInstance() {
		if (instance == null)
			instance = new JR();
		return instance;
	}

	/** A text size in pixels, scaled from the 720-pixel-wide reference. */
	public int getSize(int size) {
		return Width * size / 720;
	}

	/** The time as mm:ss. */
	public String getTime(int seconds) {
		return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
	}

	public String getMarketLink() {
		return "market://details?id=";
	}

	public String getWebLink() {
		return "https://play.google.com/store/apps/details?id=";
	}

	/** Loads a full-screen ad and shows it once it has loaded. */
	public void loadFullAd(Context context) {
		final InterstitialAd interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(context.getString(R.string.interstitial_id));
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitial.show();
			}
		});
		interstitial.loadAd(new AdRequest.Builder().build());
	}

	public void loadStartAppAds(Context context) {
		StartAppAd.showAd(context);
	}
}
