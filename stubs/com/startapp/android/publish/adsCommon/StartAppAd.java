// Stand-in for the StartApp SDK, which no registry here serves: only what the app calls.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

/** Shows no ad: only logs that one was asked for. */
public class StartAppAd {
	public static void showAd(Context context) {
		Log.i("StartAppAd", "stand-in: ad shown");
	}
}
