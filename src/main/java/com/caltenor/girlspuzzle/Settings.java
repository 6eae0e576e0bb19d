/*
 * Builds the game's settings screen, where players pick the grid size, hint display and sound, and
 * see the app version. onCreate looks up the views, scales and sizes them from the screen
 * dimensions held in jr, and fills each row's value from PreferenceManager. It then hides the
 * banner frame until the ad listener posts message 123 to bannerHandler. Tapping a setting row
 * counts a step toward an interstitial through startAd and opens a single-choice dialog that
 * stores the choice and refreshes the row's label; closing the screen by the close icon or Back
 * calls loadStartAppAds.
 */
package com.caltenor.girlspuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Settings extends Activity implements View.OnClickListener {

	JR jr = JR.getInstance();
	FrameLayout topFrame, adBar;
	LinearLayout backLinear, diffiLinear, hintLinear, moveLinear, versionLinear;
	Handler bannerHandler;
	ImageView close;

	TextView title, back1, back2, diffi1, diffi2, hint1, hint2, move1, move2;

	/**
	 * Each label here lines up by index with diffiInt, so a stored difficulty d is shown as
	 * diffiStrings[d - 3].
	 */
	String[] diffiStrings = { "3 X 3", "4 X 4", "5 X 5", "6 X 6", "7 X 7" };
	int[] diffiInt = { 3, 4, 5, 6, 7 };
	/**
	 * The list position doubles as the stored preference value: 0 means the first option and 1 the
	 * second, for both hint and sound.
	 */
	String[] hintStrings = { "Show Hint", "No Hint" };
	String[] moveStrings = { "On", "Off" };
	TextView version1, version2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// defineIds must run before initBannerAd, which uses adBar.
		defineIds();
		initBannerAd();
		jr.loadFullAd(getApplicationContext());
	}

	private void initBannerAd() {
		// The frame stays hidden so no empty space shows when no banner arrives.
		adBar.setVisibility(View.GONE);
		bannerHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// Only message code 123 reveals the frame; any other code is ignored. Returning
				// false lets the Handler's own handleMessage run as well.
				if (msg.what == 123) {
					adBar.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});

		// bannerHandler must be assigned before this call, because loadBannerAd hands it to the
		// ad listener.
		loadBannerAd(adBar);

	}

	/** loads a banner ad into the given frame. **/
	private void loadBannerAd(FrameLayout banner) {
		// A new AdView is made on each call and added to the frame, so calling this twice would
		// stack two banners.
		AdView adview = new AdView(this);

		adview.setAdUnitId(getResources().getString(R.string.banner_id));
		adview.setAdSize(AdSize.SMART_BANNER);

		adview.setAdListener(new BannerAdListener(this, bannerHandler));

		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
		banner.addView(adview, params);

		adview.loadAd(new AdRequest.Builder().build());
	}

	private void startAd() {
		// Counts setting dialogs opened; once the count reaches grandTotal it resets to 0 and
		// loadStartAppAds is called. With grandTotal 3, the third, sixth and ninth dialogs do
		// this.
		jr.total++;
		if (jr.total >= jr.grandTotal) {
			jr.total = 0;
			jr.loadStartAppAds(getApplicationContext());
		}
	}

	/** initializing the elements. **/
	private void defineIds() {
		topFrame = (FrameLayout) findViewById(R.id.top_frame);
		title = (TextView) findViewById(R.id.title);
		close = (ImageView) findViewById(R.id.close);
		adBar = (FrameLayout) findViewById(R.id.ad_frame);

		backLinear = (LinearLayout) findViewById(R.id.background_linear);
		back1 = (TextView) findViewById(R.id.background1);
		back2 = (TextView) findViewById(R.id.background2);

		diffiLinear = (LinearLayout) findViewById(R.id.difficulty_linear);
		diffi1 = (TextView) findViewById(R.id.difficulty1);
		diffi2 = (TextView) findViewById(R.id.difficulty2);

		hintLinear = (LinearLayout) findViewById(R.id.hint_linear);
		hint1 = (TextView) findViewById(R.id.hint1);
		hint2 = (TextView) findViewById(R.id.hint2);

		moveLinear = (LinearLayout) findViewById(R.id.move_linear);
		move1 = (TextView) findViewById(R.id.move1);
		move2 = (TextView) findViewById(R.id.move2);

		versionLinear = (LinearLayout) findViewById(R.id.version_linear);
		version1 = (TextView) findViewById(R.id.version1);
		version2 = (TextView) findViewById(R.id.version2);

		// If the package lookup fails, the stack trace is printed and version2 keeps the text from
		// the layout.
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			String version = pInfo.versionName;
			version2.setText("" + version);
		} catch (Exception e) {
			e.printStackTrace();
		}

		// drawScreen reads topFrame, close, title and the row layouts, so it has to follow the
		// lookups above.
		drawScreen();

		// Sizes are passed in raw pixels, so the values from jr.getSize are used without density
		// scaling.
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(40));
		back1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
		diffi1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
		hint1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
		move1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
		version1.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));

		back2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));
		diffi2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));
		hint2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));
		move2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));
		version2.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));

		close.setOnClickListener(this);
		backLinear.setOnClickListener(this);
		diffiLinear.setOnClickListener(this);
		hintLinear.setOnClickListener(this);
		moveLinear.setOnClickListener(this);

		// A stored difficulty outside 3 to 7, or a hint or tone other than 0 or 1, would index
		// past these arrays and throw. Difficulty 5 gives index 2, "5 X 5".
		diffi2.setText(diffiStrings[PreferenceManager.getDifficulty() - 3]);
		hint2.setText(hintStrings[PreferenceManager.getHint()]);
		move2.setText(moveStrings[PreferenceManager.getTone()]);
	}

	/** resizing the elements **/
	private void drawScreen() {
		// Sizes are scaled against a 720 x 1280 reference with integer division. On a 1080 x 1920
		// screen the top bar is 1920*120/1280 = 180 px, each row 1080*182/720 = 273 px and the
		// left padding 1080*50/720 = 75 px.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, jr.Height * 120 / 1280);
		topFrame.setLayoutParams(lp);

		FrameLayout.LayoutParams fm = new FrameLayout.LayoutParams(
				jr.Height * 80 / 1280, jr.Height * 80 / 1280, Gravity.RIGHT
						| Gravity.CENTER_VERTICAL);
		fm.rightMargin = jr.Width * 10 / 720;
		fm.bottomMargin = jr.Height * 10 / 1280;
		close.setLayoutParams(fm);

		// The title's existing params are changed in place rather than replaced, so its gravity
		// and size from the layout are kept.
		fm = (FrameLayout.LayoutParams) title.getLayoutParams();
		fm.bottomMargin = jr.Height * 10 / 1280;

		// One params object is shared by all five rows, so changing it later changes every row.
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				jr.Width * 182 / 720);
		backLinear.setLayoutParams(lp);
		diffiLinear.setLayoutParams(lp);
		hintLinear.setLayoutParams(lp);
		moveLinear.setLayoutParams(lp);
		versionLinear.setLayoutParams(lp);

		int pad = jr.Width * 50 / 720;
		backLinear.setPadding(pad, 0, 0, 0);
		diffiLinear.setPadding(pad, 0, 0, 0);
		hintLinear.setPadding(pad, 0, 0, 0);
		moveLinear.setPadding(pad, 0, 0, 0);
		versionLinear.setPadding(pad, 0, 0, 0);
	}

	@Override
	public void onClick(View v) {
		if (v == close) {
			jr.loadStartAppAds(getApplicationContext());
			finish();
		} else if (v == backLinear) {

		} else if (v == diffiLinear) {
			// The ad counter advances before the dialog opens, even if the user dismisses it
			// without choosing.
			startAd();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Choose Difficulty");
			builder.setSingleChoiceItems(diffiStrings,
					PreferenceManager.getDifficulty() - 3,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// The list position is mapped through diffiInt, so the stored value is
							// the grid size 3 to 7, not the index; the label is then read back
							// from preferences.
							PreferenceManager.setDifficulty(diffiInt[which]);
							diffi2.setText(diffiStrings[PreferenceManager
									.getDifficulty() - 3]);
							dialog.dismiss();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		} else if (v == hintLinear) {
			startAd();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Display Hint");
			builder.setSingleChoiceItems(hintStrings,
					PreferenceManager.getHint(),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Unlike difficulty, the position is stored directly.
							PreferenceManager.setHint(which);
							hint2.setText(hintStrings[PreferenceManager
									.getHint()]);
							dialog.dismiss();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		} else if (v == moveLinear) {
			startAd();
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Play Sound");
			builder.setSingleChoiceItems(moveStrings,
					PreferenceManager.getTone(),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							PreferenceManager.setTone(which);
							move2.setText(moveStrings[PreferenceManager
									.getTone()]);
							dialog.dismiss();
						}
					});

			AlertDialog alert = builder.create();
			alert.show();
		}
	}

	@Override
	public void onBackPressed() {
		// Both exits, this and the close icon, call loadStartAppAds as the screen closes.
		super.onBackPressed();
		jr.loadStartAppAds(getApplicationContext());
	}
}
