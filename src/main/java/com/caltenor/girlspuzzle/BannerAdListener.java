package com.caltenor.girlspuzzle;

import android.content.Context;
import android.os.Handler;

import com.google.android.gms.ads.AdListener;

/** Sends message 123 to the screen's handler once the banner has loaded, so the ad bar shows. */
public class BannerAdListener extends AdListener {

	Handler handler;

	public BannerAdListener(Context context, Handler handler) {
		this.handler = handler;
	}

	@Override
	public void onAdLoaded() {
		handler.sendEmptyMessage(123);
	}
}
