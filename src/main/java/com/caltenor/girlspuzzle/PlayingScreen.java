/*
 * Runs one puzzle session. onCreate binds and sizes the views, builds the Game view inside
 * playFrame, sets up a static message handler, and loads a banner ad plus a full-screen ad through
 * JR. Score updates arrive on handler as messages: 102 carries the count in arg1, 103 carries the
 * time text in obj, and 104 signals a win with the count in arg1 and the seconds in arg2. A win
 * plays a sound, waits two seconds, stores the bests for the current difficulty in
 * PreferenceManager and shows a game-over dialog that is built once and reused. Layout sizes scale
 * from a 720×1280 reference through jr.Width and jr.Height.
 */
package com.caltenor.girlspuzzle;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PlayingScreen extends Activity implements OnClickListener{
	LinearLayout topLinear1;
	Button bestTimeBtn;
	Button bestMoveBtn;
	ImageView image;
	LinearLayout topLinear2;
	Button timeBtn;
	Button moveBtn;
	FrameLayout imageFrame;
	FrameLayout playFrame;
	FrameLayout adBar;
	private Game game;
	JR jr = JR.getInstance();
	MediaPlayer mp;
	Dialog gameOverDialog;
	/**
	 * Being static, it is reachable as PlayingScreen.handler without a reference to this activity;
	 * each initHandler call replaces it with a handler bound to the newest screen's views.
	 */
	public static Handler handler;
	Handler bannerHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playing_screen);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// defineIds must run first because it assigns adBar, moveBtn and timeBtn, which the banner
		// code and the handler callbacks later touch.
		defineIds();
		initHandler();
		initBannerAd();
		jr.loadFullAd(getApplicationContext());
	}
	@Override
	public void onBackPressed() {
		Quit();
	}

	private void Quit(){

		// Cancelable true lets the back key or a tap outside close the dialog without choosing any
		// button.
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
		// Setting Dialog Title
		alertDialog.setTitle("Quit...");
		// Setting Dialog Message
		alertDialog.setMessage("Are you sure you want to quit?");
		alertDialog.setCancelable(true);

		// Setting Positive "Yes" Button
		alertDialog.setPositiveButton("Yes",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						jr.loadFullAd(getApplicationContext());
						finish();
					}
				});
		// Setting Negative "NO" Button
		alertDialog.setNegativeButton("No",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

		// Rate first opens the store app for this package through the market scheme; if no
		// activity handles that URI, the ActivityNotFoundException falls back to the store's web
		// page.
		alertDialog.setNeutralButton("Rate",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						try {
							Intent intent = new Intent(Intent.ACTION_VIEW,
									Uri.parse("market://details?id="
											+ getPackageName()));
							startActivity(intent);
						} catch (ActivityNotFoundException e) {
							Intent intent = new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id="
											+ getPackageName()));
							startActivity(intent);
						}
					}
				});
		// Showing Alert Message
		alertDialog.show();

	}

	/**
	 * The banner frame is hidden first. It is shown only once bannerHandler receives a message
	 * with what 123, so no empty gap appears before an ad arrives.
	 */
	private void initBannerAd(){

		adBar.setVisibility(View.GONE);

		bannerHandler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				// bannerHandler is passed to BannerAdListener, which is the only place given it.
				// Any other what value leaves the frame hidden.
				if(msg.what == 123){
					adBar.setVisibility(View.VISIBLE);
				}
				return false;
			}
		});

		loadBannerAd(adBar);
	}

	/**
	 * SMART_BANNER sizes the ad to the screen width, and the ad is centred in the banner frame.
	 * BannerAdListener receives bannerHandler, so bannerHandler must already exist when this runs,
	 * as initBannerAd arranges.
	 */
	private void loadBannerAd(FrameLayout banner){
		AdView adview = new AdView(this);
		adview.setAdUnitId(getResources().getString(R.string.banner_id));
		adview.setAdSize(AdSize.SMART_BANNER);
		adview.setAdListener(new BannerAdListener(this,bannerHandler));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
		banner.addView(adview, params);
		adview.loadAd(new AdRequest.Builder().build());
	}

	/**
	 * drawScreen must size the frames before initScreen adds the Game. The preview drawable is
	 * picked from jr.images by the saved selected-image index.
	 */
	private void defineIds(){

		topLinear1 = (LinearLayout)findViewById(R.id.top_linear);
		bestTimeBtn = (Button)findViewById(R.id.best_time);
		bestMoveBtn = (Button)findViewById(R.id.best_move);
		image = (ImageView)findViewById(R.id.image);
		topLinear2 = (LinearLayout)findViewById(R.id.linear2);
		timeBtn = (Button)findViewById(R.id.time);
		moveBtn = (Button)findViewById(R.id.move);
		imageFrame = (FrameLayout)findViewById(R.id.image_frame);
		playFrame = (FrameLayout)findViewById(R.id.play_frame);
		adBar = (FrameLayout)findViewById(R.id.ad_frame);

		drawScreen();
		initScreen();

		bestTimeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
		bestMoveBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(30));
		timeBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,jr.getSize(30));
		moveBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX,jr.getSize(30));
		image.setBackgroundResource(jr.images[PreferenceManager.getSelectedImage()]);

	}
	/**
	 * Each size is a reference pixel value scaled to the screen: widths as jr.Width*n/720 and
	 * heights as jr.Height*n/1280, multiplying before the integer division. On a 1080×1920 screen
	 * the buttons come out 1080*340/720 = 510 wide and 510*88/340 = 132 tall, and a margin of 10
	 * becomes 15.
	 */
	private void drawScreen(){

		int i_width = jr.Width*340 /720;
		int i_height = i_width*88/340;
		LinearLayout.LayoutParams lm = new LinearLayout.LayoutParams(i_width,i_height);	
		bestTimeBtn.setLayoutParams(lm);
		timeBtn.setLayoutParams(lm);

		lm = new LinearLayout.LayoutParams(i_width,i_height);
		lm.topMargin = jr.Height*10/1280;
		bestMoveBtn.setLayoutParams(lm);

		lm = new LinearLayout.LayoutParams(i_width,i_height);
		lm.leftMargin = jr.Width*20/720;
		moveBtn.setLayoutParams(lm);

		lm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lm.topMargin = jr.Height*10/1280;
		lm.leftMargin = jr.Width*10/720;
		lm.rightMargin = jr.Width*10/720;
		topLinear1.setLayoutParams(lm);

		lm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		lm.topMargin = jr.Height*10/1280;
		lm.leftMargin = jr.Width*10/720;
		lm.rightMargin = jr.Width*10/720;
		topLinear2.setLayoutParams(lm);

		// The preview is square, with its side taken from the height: a 1280-high screen gives 196
		// and a 1920-high screen gives 294.
		i_width = jr.Height*196/1280;
		i_height = i_width;
		FrameLayout.LayoutParams fm = new FrameLayout.LayoutParams(i_width,i_height, Gravity.CENTER);
		image.setLayoutParams(fm);

		// imageFrame reuses i_height, the preview side, so the frame is exactly as tall as the
		// image it centres.
		i_width = jr.Width*340 /720;
		lm = new LinearLayout.LayoutParams(i_width,i_height);
		lm.leftMargin = jr.Width*20/720;
		imageFrame.setLayoutParams(lm);

		// The board is a square 700/720 of the width (700 px at 720 wide). This is the same side
		// initScreen passes to Game.init, so the Game fills playFrame.
		i_width = jr.Width*700/720;
		lm = new LinearLayout.LayoutParams(i_width, i_width);
		lm.topMargin = jr.Height*20/1280;
		playFrame.setLayoutParams(lm);
	
	}
	private void initHandler(){

		handler = new Handler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if(msg.what == 102){ //Count
					String moveBtn_s = "<b>Count:- </b>"+msg.arg1;
					moveBtn.setText(Html.fromHtml(moveBtn_s));
				}
				else if(msg.what == 103){ //Time
					// A message with what 103 must carry a non-null obj, because toString is
					// called on it.
					String timeBtn_s = "<b>Time:- </b>"+msg.obj.toString();
					timeBtn.setText(Html.fromHtml(timeBtn_s));
				}
				else if(msg.what == 104){ //Completed
					MusicManager.startWin();
					// The values are copied into finals so the timer's anonymous class can still
					// read them after this Message has been dispatched and recycled.
					final int count = msg.arg1;
					final int elapsedSeconds = msg.arg2;
					System.out.println("first:"+count + "second:"+elapsedSeconds);
					// The game-over dialog waits two seconds after the win sound starts. Only
					// onFinish does any work, and none once the screen is quit or destroyed.
					new CountDownTimer(2000, 1000) {

						public void onTick(long millisUntilFinished) {
						}

						public void onFinish() {
							if(!isFinishing() && !isDestroyed()) showGameOver(count,elapsedSeconds);
						}
					}.start();
				}
				return false;
			}
		});

	}

	@Override
	protected void onResume() {
		super.onResume();
	
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	private void initScreen(){

		boolean touchtone;
		// A tone preference of 0 turns the touch sound on; any other value turns it off.
		if(PreferenceManager.getTone() == 0 ) touchtone = true;
		else touchtone = false;

		int width = jr.Width*700/720;

		// Game.init gets the board side as both width and height; getInstance then returns the
		// game used below.
		Game.init(this, width, width, PreferenceManager.getDifficulty(), touchtone);

		game = Game.getInstance();

		// An image stored as "pic" in the cache directory, if present, becomes the puzzle picture.
		// A missing file only prints a stack trace, and setPic is skipped.
		File cacheDir = getBaseContext().getCacheDir();
		File f = new File(cacheDir,"pic");

		FileInputStream fis = null;
		if(f != null){
			try {
				fis = new FileInputStream(f);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
		}

		if(fis != null)
		{
			Bitmap pic = BitmapFactory.decodeStream(fis);
			try {
				fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

			game.setPic(pic);
		}

		// Clearing playFrame first leaves the Game as its only child.
		playFrame.removeAllViews();
		playFrame.addView(game);

		game.requestFocus();

		setTexts();
	}
	/**
	 * 100000 and 10000 are the values PreferenceManager returns when the current difficulty has no
	 * record yet, so they are shown as NA instead of as a time or a count.
	 */
	void setTexts(){
		String bestTimeBtn_s;
		if(PreferenceManager.getBestTime() == 100000)
			bestTimeBtn_s = "<b>Best Time:- </b>"+"NA";
		else 
			bestTimeBtn_s = "<b>Best Time:- </b>"+jr.getTime(PreferenceManager.getBestTime());
		String bestMoveBtn_s;
		if(PreferenceManager.getBestMove() == 10000)
			bestMoveBtn_s = "<b>Best Count:- </b>"+"NA";
		else 
			bestMoveBtn_s = "<b>Best Count:- </b>"+PreferenceManager.getBestMove();
		bestTimeBtn.setText(Html.fromHtml(bestTimeBtn_s));
		bestMoveBtn.setText(Html.fromHtml(bestMoveBtn_s));
	}

	/**
	 * The dialog and its views are built and sized only on the first win; later wins reuse it and
	 * only refresh the texts below. overTime, overCount and overShare are kept in fields so those
	 * refreshes and onClick can reach them.
	 */
	private void showGameOver(int count, int elapsedSeconds) {
		if (gameOverDialog == null) {
			gameOverDialog = new Dialog(this, R.style.Theme_Transparent);
			gameOverDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			gameOverDialog.setContentView(R.layout.game_over);
			gameOverDialog.setCancelable(false);

			LinearLayout mainLinear = (LinearLayout)gameOverDialog.findViewById(R.id.main_linear);
			FrameLayout topFrame = (FrameLayout)gameOverDialog.findViewById(R.id.top_frame);
			TextView title = (TextView)gameOverDialog.findViewById(R.id.title);
			TextView congo = (TextView)gameOverDialog.findViewById(R.id.congo);
			TextView made = (TextView)gameOverDialog.findViewById(R.id.made);
			overTime = (TextView)gameOverDialog.findViewById(R.id.time);
			overCount = (TextView)gameOverDialog.findViewById(R.id.count);
			Button reload = (Button)gameOverDialog.findViewById(R.id.realod);
			overShare = (Button)gameOverDialog.findViewById(R.id.share);
			Button home = (Button)gameOverDialog.findViewById(R.id.home);
			LinearLayout buttonLinear = (LinearLayout)gameOverDialog.findViewById(R.id.button_linear);

			int dialog_width = jr.Width*690/720;
			FrameLayout.LayoutParams fm = new FrameLayout.LayoutParams(dialog_width,FrameLayout.LayoutParams.WRAP_CONTENT
					,Gravity.CENTER);
			mainLinear.setLayoutParams(fm);

			fm = (FrameLayout.LayoutParams)title.getLayoutParams();
			fm.bottomMargin = jr.Height*8/1280;

			int f_height = jr.Height*100/1280;
			LinearLayout.LayoutParams lm = new LinearLayout.LayoutParams(dialog_width, f_height);
			lm.bottomMargin = jr.Height*35/1280;
			topFrame.setLayoutParams(lm);

			int b_width = jr.Width*130/720;
			// The buttons are nearly square: on a 1080-wide screen the width is 1080*130/720 = 195
			// and the height is 195*129/130 = 193.
			int b_height = b_width*129/130;
			lm = new LinearLayout.LayoutParams(b_width,b_height);
			reload.setLayoutParams(lm);
			overShare.setLayoutParams(lm);

			lm = new LinearLayout.LayoutParams(b_width,b_height);
			int i_margin = jr.Width*15/720;
			// Only home gets left and right margins, 15 reference pixels each.
			lm.leftMargin = lm.rightMargin  = i_margin;
			home.setLayoutParams(lm);

			lm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			lm.bottomMargin = jr.Height*35/1280;
			made.setLayoutParams(lm);

			lm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
			lm.bottomMargin = jr.Height*25/1280;
			lm.topMargin = jr.Height*35/1280;
			buttonLinear.setLayoutParams(lm);

			title.setTextSize(TypedValue.COMPLEX_UNIT_PX,jr.getSize(40));
			congo.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(45));
			made.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(25));
			overTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));
			overCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, jr.getSize(35));

			overShare.setOnClickListener(this);

			home.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (gameOverDialog != null && gameOverDialog.isShowing()) gameOverDialog.dismiss();
					jr.loadFullAd(getApplicationContext());
					finish();
				}
			});

			reload.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					if (gameOverDialog != null && gameOverDialog.isShowing()) gameOverDialog.dismiss();
					jr.loadFullAd(getApplicationContext());
					// Reload keeps this activity and its Game and calls restart; setTexts then
					// shows any new best saved by this win.
					game.restart();
					setTexts();
				}
			});

		}
		// Bests are saved before the texts are built, so the Best lines already include this
		// result. For example, a stored best time of 90 and a run of 75 stores 75 and shows 75 in
		// both lines.
		setBestInPreference(count,elapsedSeconds);
		String time = "<b>Your Time</b><br>"+jr.getTime(elapsedSeconds)+"<br><br>"+
				"<b>Best Time</b><br>"+jr.getTime(PreferenceManager.getBestTime());
		String countText = "<b>Your Count</b><br>"+count+"<br><br>"+
				"<b>Best Count</b><br>"+PreferenceManager.getBestMove();
		time_share = jr.getTime(elapsedSeconds);
		count_share = ""+count;
		overTime.setText(Html.fromHtml(time));
		overCount.setText(Html.fromHtml(countText));

		// If the dialog is already showing, show is skipped, so a repeated win message only
		// updates the texts.
		if(gameOverDialog != null && !gameOverDialog.isShowing()){
			jr.loadFullAd(getApplicationContext());
			System.out.println("OVER DIALOG");
			gameOverDialog.show();
		}

	}

	/**
	 * The comparison is strict, so a tie keeps the stored value. With no record yet, the 100000
	 * and 10000 defaults make any smaller result the new best. Which keys are read and written
	 * follows the current difficulty.
	 */
	private void setBestInPreference(int count, int elapsedSeconds){
		if(PreferenceManager.getBestMove() > count) PreferenceManager.setBestMove(count);
		if(PreferenceManager.getBestTime() > elapsedSeconds) PreferenceManager.setBestTime(elapsedSeconds);
	}

	/**
	 * showGameOver fills time_share and count_share with the last win so the share message can
	 * quote it.
	 */
	Button overShare;
	TextView overTime;
	TextView overCount;
	String time_share = "";
	String count_share = "";
	@Override
	public void onClick(View v) {
		// Only overShare is registered with this listener. The text goes out as ACTION_SEND with
		// type text/plain through a chooser, and a Toast appears if no app can take it.
		if(v == overShare){
			String shareText = "Hey, I solved one of the puzzle in "+time_share+" minutes and "+count_share+" counts."
					+" Can you beat me? Challenge for you. You can download great puzzle game from here: \n"+jr.getWebLink()+""+getPackageName();
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);

			sendIntent.setType("text/plain");

			sendIntent.putExtra(android.content.Intent.EXTRA_TEXT,
					shareText);
			try { 
				startActivity(Intent.createChooser(sendIntent, "Share App by...")); 
			} catch (android.content.ActivityNotFoundException ex) { 
				Toast.makeText(getApplicationContext(),
						"No Application can found", Toast.LENGTH_SHORT) .show(); 
			}
		}
	}

}
