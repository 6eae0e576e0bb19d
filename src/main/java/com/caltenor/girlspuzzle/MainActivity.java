/*
 * Builds the home screen and prepares state that other screens share. onCreate stores the screen
 * size on the JR singleton, lays out views scaled from a 720x1280 reference, and restores the
 * per-image lock flags from PreferenceManager. It also starts the banner ad, the sounds and the
 * full-screen ads. The static handler accepts message 101, whose arg1 is saved as the selected
 * image and shown as the picture. Every clickable view reports to the one onClick, which opens
 * another activity, a store page or a share chooser.
 */
package com.caltenor.girlspuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Arrays;

public class MainActivity extends Activity implements View.OnClickListener {

	/**
	 * Shared singleton. onCreate writes Height and Width, and drawScreen and showPopup read them,
	 * so the size must be stored before defineIds runs.
	 */
	JR jr = JR.getInstance();
	LinearLayout mainLinear;
	FrameLayout imageFrame, adBar;
	ImageView image, rate, share;
	Button button1, button2, button3;
	Dialog popupDialog;
	Button library, gallery, camera;
	/**
	 * Static so that code holding it can post to it. Each onCreate replaces it with a handler
	 * bound to this activity's image view.
	 */
	public static Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		jr.Height = displaymetrics.heightPixels;
		jr.Width = displaymetrics.widthPixels;

		// Order matters: defineIds calls drawScreen, which needs jr.Width and jr.Height, and
		// initBannerAd needs adBar, which defineIds looks up.
		defineIds();
		initHandler();
		initBannerAd();

		// One flag per image. The else branch below replaces this array, so a saved string sets
		// the final length.
		jr.islock = new String[jr.images.length];

		if (PreferenceManager.getlock().equals("")) {
			// First run: the first 18 images are unlocked, the rest locked
			for (int i = 0; i < jr.islock.length; i++) {
				if (i <= 17)
					jr.islock[i] = "0";
				else
					jr.islock[i] = "1";
			}
			// Saved in Arrays.toString form; with 20 images that is "[0, 0, …, 1, 1]", with
			// indexes 0–17 unlocked.
			PreferenceManager.setlock(Arrays.toString(jr.islock));
		} else {
			// Reverses the saved format: "[0, 0, 1]" becomes "0,0,1" and then {"0", "0", "1"}.
			jr.islock = PreferenceManager.getlock().replace("[", "")
					.replace("]", "").replace(" ", "").split(",");
		}
		for (int i = 0; i < jr.islock.length; i++) {

			System.out.println("LOCK::::" + jr.islock[i]);
		}

		// The constructor stores its pool and player in static fields, so the new instance itself
		// need not be kept.
		new MusicManager(getApplicationContext());
		jr.loadFullAd(getApplicationContext());
		// startapp ads method------------------------>>>>>>>>>>>>>>
		jr.loadStartAppAds(getApplicationContext());
	}

	@Override
	public void onBackPressed() {
		Quit();
	}

	/**
	 * Yes finishes the activity, No only closes the dialog, and the neutral button searches the
	 * store.
	 */
	private void Quit() {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		alertDialog.setTitle("Exit...");
		alertDialog.setMessage("Are you sure you want to exit?");
		alertDialog.setCancelable(true);
		alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				MainActivity.this.finish();

			}
		});
		alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		alertDialog.setNeutralButton("More Apps", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				Intent intent = null;

				// Tries the store app's market: scheme first; if no activity handles it, the https
				// store page opens instead.
				try {

					intent = new Intent(Intent.ACTION_VIEW, Uri
							.parse("market://search?q=pub:Example%20Studio"));
					startActivity(intent);
				} catch (android.content.ActivityNotFoundException anfe) {
					intent = new Intent(
							Intent.ACTION_VIEW,
							Uri.parse("https://play.google.com/store/search?q=pub:Example%20Studio"));
					startActivity(intent);
				}

			}
		});
		alertDialog.show();

	}

	// banner-ad---------------------------------------------------------------------------------

	Handler bannerHandler;

	private void initBannerAd() {

		// The bar stays hidden until the ad listener sends message 123. bannerHandler must exist
		// before loadBannerAd, because the listener receives it.
		adBar.setVisibility(View.GONE);
		bannerHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Other message codes are ignored. Returning false lets Handler also run its own
				// handleMessage.
				if (msg.what == 123) {

					adBar.setVisibility(View.VISIBLE);
				}

				return false;
			}
		});
		loadBannerAd(adBar);

	}

	/**
	 * The listener gets bannerHandler, which is how a loaded ad reveals the hidden bar.
	 */
	private void loadBannerAd(FrameLayout banner) {

		AdView adview = new AdView(this);
		adview.setAdUnitId(getResources().getString(R.string.banner_id));
		adview.setAdSize(AdSize.SMART_BANNER);
		adview.setAdListener(new BannerAdListener(this, bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);

		banner.addView(adview, params);
		adview.loadAd(new AdRequest.Builder().build());

	}

	private void defineIds() {
		mainLinear = (LinearLayout) findViewById(R.id.main_linear);
		imageFrame = (FrameLayout) findViewById(R.id.image_frame);
		image = (ImageView) findViewById(R.id.image);
		button1 = (Button) findViewById(R.id.button1);
		button2 = (Button) findViewById(R.id.button2);
		button3 = (Button) findViewById(R.id.button3);
		adBar = (FrameLayout) findViewById(R.id.ad_frame);
		rate = (ImageView) findViewById(R.id.rate);
		share = (ImageView) findViewById(R.id.share);
		drawScreen();
		// Sizes are in raw pixels from jr.getSize, so the system font scale does not apply.
		button1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
		button2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
		button3.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
		button1.setOnClickListener(this);
		button2.setOnClickListener(this);
		button3.setOnClickListener(this);

		rate.setOnClickListener(this);
		share.setOnClickListener(this);

		image.setOnClickListener(this);
		// The saved index must be a valid position in jr.images.
		image.setBackgroundResource(jr.images[PreferenceManager
				.getSelectedImage()]);

	}

	/**
	 * Widths scale by Width/720 and heights by Height/1280. On a 1080x1920 screen the image frame
	 * is 1080*450/720 = 675 px square, with a top margin of 1920*120/1280 = 180 px.
	 */
	private void drawScreen() {
		int width = (jr.Width * 450) / 720, height = width;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
				height);
		lp.topMargin = (jr.Height * 120) / 1280;
		lp.bottomMargin = (jr.Height * 75) / 1280;
		imageFrame.setLayoutParams(lp);

		width = (jr.Width * 450) / 720;
		// Keeps the 450:114 button shape; a width of 675 gives a height of 675*114/450 = 171.
		height = (width * 114) / 450;
		lp = new LinearLayout.LayoutParams(width, height);
		lp.bottomMargin = (jr.Height * 25) / 1280;
		// All three buttons share one LayoutParams object, so changing it later changes all three.
		button1.setLayoutParams(lp);
		button2.setLayoutParams(lp);
		button3.setLayoutParams(lp);

		// Rate and share are squares sized from the height and pinned to the top-left and
		// top-right corners.
		height = (jr.Height * 125) / 1280;
		FrameLayout.LayoutParams fm = new FrameLayout.LayoutParams(height,
				height, Gravity.LEFT | Gravity.TOP);
		rate.setLayoutParams(fm);

		fm = new FrameLayout.LayoutParams(height, height, Gravity.RIGHT
				| Gravity.TOP);
		share.setLayoutParams(fm);

		// The picture is 420/720 of the width, inside the 450/720 frame, and is offset 15/720 from
		// the left and 10/1280 from the top.
		width = (jr.Width * 420) / 720;
		height = width;
		fm = new FrameLayout.LayoutParams(width, height, Gravity.TOP
				| Gravity.LEFT);
		fm.leftMargin = (jr.Width * 15) / 720;
		fm.topMargin = (jr.Height * 10) / 1280;
		image.setLayoutParams(fm);

	}

	private void initHandler() {
		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// arg1 is saved first and then read back from preferences, so the picture shown
				// always matches the stored value.
				if (msg.what == 101) {
					PreferenceManager.setSelectedImage(msg.arg1);
					image.setBackgroundResource(jr.images[PreferenceManager
							.getSelectedImage()]);
				}
				return false;
			}
		});

	}

	@Override
	public void onClick(View v) {
		// Views are compared by reference, so each branch matches one specific view instance.
		if (v == button1) {
			startActivity(new Intent(getApplicationContext(),
					PlayingScreen.class));
		} else if (v == button2 || v == image) {
			startActivity(new Intent(getApplicationContext(),
					PhotoScreen.class));
		} else if (v == button3) {
			startActivity(new Intent(getApplicationContext(), Settings.class));
		} else if (v == library) {

			// library, gallery and camera are assigned in showPopup. The popup is closed before
			// PhotoScreen opens.
			if (popupDialog != null && popupDialog.isShowing())
				popupDialog.dismiss();
			startActivity(new Intent(getApplicationContext(),
					PhotoScreen.class));

		} else if (v == gallery || v == camera) {
			// Gallery and camera buttons do nothing

		} else if (v == rate) {

			Intent intent = null;
			try {

				// Store link is JR's market prefix plus this package name; it falls back to JR's
				// web prefix if no app handles it.
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jr
						.getMarketLink() + getPackageName()));
				startActivity(intent);
			} catch (android.content.ActivityNotFoundException anfe) {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jr
						.getWebLink() + getPackageName()));
				startActivity(intent);
			}

		} else if (v == share) {

			// The shared text ends with the web store link for this package.
			String ShareText = "Wow, I have found best Girls Puzzle game from here \n"
					+ jr.getWebLink() + getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_TEXT, ShareText);

			try {

				// The chooser lists the apps that accept text/plain; if none can start, a toast is
				// shown instead.
				startActivity(Intent.createChooser(shareIntent,
						"Share App by..."));
			} catch (android.content.ActivityNotFoundException anfe) {
				Toast.makeText(getApplicationContext(),
						"No Application can found", Toast.LENGTH_SHORT).show();
			}

		}

	}

	/**
	 * Builds the dialog on the first call and reuses it on later calls. It cannot be cancelled, so
	 * only the close icon dismisses it; its three buttons report to this activity's onClick.
	 */
	private void showPopup() {
		if (popupDialog == null) {
			popupDialog = new Dialog(MainActivity.this,
					R.style.Theme_Transparent);
			popupDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			popupDialog.setContentView(R.layout.popup);
			popupDialog.setCancelable(false);
			LinearLayout mainLinear = (LinearLayout) popupDialog
					.findViewById(R.id.main_linear);
			FrameLayout top_frame = (FrameLayout) popupDialog
					.findViewById(R.id.top_frame);
			TextView title = (TextView) popupDialog.findViewById(R.id.title);
			ImageView close = (ImageView) popupDialog.findViewById(R.id.close);

			library = (Button) popupDialog.findViewById(R.id.button1);
			gallery = (Button) popupDialog.findViewById(R.id.button2);
			camera = (Button) popupDialog.findViewById(R.id.button3);

			// The panel spans 690/720 of the screen width; the header and buttons use the same
			// scaling as the main screen.
			int width = (jr.Width * 690) / 720;
			FrameLayout.LayoutParams fm = new FrameLayout.LayoutParams(width,
					FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
			mainLinear.setLayoutParams(fm);

			int height = (jr.Height * 100) / 1280;
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,
					height);
			lp.bottomMargin = (jr.Height * 45) / 1280;
			top_frame.setLayoutParams(lp);

			height = (jr.Height * 70) / 1280;
			fm = new FrameLayout.LayoutParams(height, height, Gravity.RIGHT
					| Gravity.CENTER);
			fm.rightMargin = (jr.Width * 15) / 720;
			close.setLayoutParams(fm);

			fm = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT,
					FrameLayout.LayoutParams.WRAP_CONTENT,
					Gravity.LEFT | Gravity.CENTER_VERTICAL);
			fm.leftMargin = (jr.Width * 15) / 720;
			title.setLayoutParams(fm);

			width = (jr.Width * 450) / 720;
			height = (width * 114) / 450;
			lp = new LinearLayout.LayoutParams(width, height);
			lp.bottomMargin = (jr.Height * 35) / 1280;
			library.setLayoutParams(lp);
			gallery.setLayoutParams(lp);
			camera.setLayoutParams(lp);

			title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
			library.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
			gallery.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
			camera.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));

			library.setOnClickListener(this);
			gallery.setOnClickListener(this);
			camera.setOnClickListener(this);

			close.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (popupDialog != null && popupDialog.isShowing())
						popupDialog.dismiss();
					
				}
			});
		}
		// Guards against calling show on a dialog that is already open.
		if (popupDialog != null && !popupDialog.isShowing())
			popupDialog.show();
	}

}
