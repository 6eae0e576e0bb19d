/*
 * Keeps game settings and best scores in the private SharedPreferences file "myGamePreferences"
 * behind static getters and setters. As the Application subclass, it opens the file and a single
 * shared editor in onCreate, and every static accessor depends on that having run. Each setter
 * commits its value immediately. Best time and best move are stored per difficulty under keys such
 * as BestTime4x4, chosen by the current getDifficulty, so changing the difficulty changes which
 * record is read and written.
 */
package com.caltenor.girlspuzzle;

import android.app.Application;
import android.content.SharedPreferences;

public class PreferenceManager extends Application {
	static SharedPreferences preferences;
	static SharedPreferences.Editor prefEditor;
	
	@Override
	public void onCreate() {
		super.onCreate();
		preferences=getSharedPreferences("myGamePreferences", MODE_PRIVATE);
		prefEditor=preferences.edit();
	}
	/**
	 * 
	 * @param s 	will be set as background color
	 */
	public static void setBackColor(String s){
		prefEditor.putString("BackColor", s).commit();
	}
	/**
	 * With nothing stored, the background colour is white.
	 */
	public static String getBackColor(){
		return preferences.getString("BackColor", "#ffffff");
	}
	
	/**
	 * 
	 * @param diff 	will be set to difficulty
	 */
	public static void setDifficulty(int diff){
		prefEditor.putInt("Difficulty", diff).commit();
	}
	public static int getDifficulty(){
		// With nothing stored, the difficulty is 3, which selects the 3x3 best-score keys.
		return preferences.getInt("Difficulty", 3);
	}
	
	/**
	 * 
	 * @param h 	will be set as hint
	 */
	public static void setHint(int h){
		prefEditor.putInt("Hint", h).commit();
	}
	public static int getHint(){
		return preferences.getInt("Hint", 0);
	}
	
	/**
	 * 
	 * @param h 	will be set to tone
	 */
	public static void setTone(int h){
		prefEditor.putInt("Tone", h).commit();
	}
	public static int getTone(){
		return preferences.getInt("Tone", 0);
	}
	
	/**
	 * 
	 * @param h 	will be set as lock
	 */
	public static void setlock(String h){
		prefEditor.putString("lock", h).commit();
	}
	public static String getlock(){
		return preferences.getString("lock", "");
	}
	
	/**
	 * 
	 * @param image select image
	 */	
	public static void setSelectedImage(int image){
		prefEditor.putInt("SelectedImage", image).commit();
	}
	public static int getSelectedImage(){
		return preferences.getInt("SelectedImage", 0);
	}

	/**
	 * 
	 * @param time 	will be set as best time
	 */
	public static void setBestTime(int time){
		// Only difficulties 3 to 7 have keys; for any other value nothing is stored.
		if(getDifficulty() == 3) prefEditor.putInt("BestTime3x3", time).commit();
		else  if(getDifficulty() == 4) prefEditor.putInt("BestTime4x4", time).commit();
		else  if(getDifficulty() == 5) prefEditor.putInt("BestTime5x5", time).commit();
		else  if(getDifficulty() == 6) prefEditor.putInt("BestTime6x6", time).commit();
		else  if(getDifficulty() == 7) prefEditor.putInt("BestTime7x7", time).commit();
	}
	/**
	 * 100000 is the no-record value that PlayingScreen shows as NA. A difficulty outside 3 to 7
	 * reads the 4x4 record.
	 */
	public static int getBestTime(){
		if(getDifficulty() == 3) return preferences.getInt("BestTime3x3", 100000);
		else  if(getDifficulty() == 4) return preferences.getInt("BestTime4x4", 100000);
		else  if(getDifficulty() == 5) return preferences.getInt("BestTime5x5", 100000);
		else  if(getDifficulty() == 6) return preferences.getInt("BestTime6x6", 100000);
		else  if(getDifficulty() == 7) return preferences.getInt("BestTime7x7", 100000);
		return preferences.getInt("BestTime4x4",100000);
	}
	
	/**
	 * 
	 * @param c 	will be set as new move
	 */
	public static void setBestMove(int c){
		// Like setBestTime, this stores nothing for a difficulty outside 3 to 7.
		if(getDifficulty() == 3) prefEditor.putInt("BestMove3x3", c).commit();
		else if(getDifficulty() == 4) prefEditor.putInt("BestMove4x4", c).commit();
		else if(getDifficulty() == 5) prefEditor.putInt("BestMove5x5", c).commit();
		else if(getDifficulty() == 6) prefEditor.putInt("BestMove6x6", c).commit();
		else if(getDifficulty() == 7) prefEditor.putInt("BestMove7x7", c).commit();
	}
	/**
	 * Follows the same pattern with 10000 as the no-record value; for example, difficulty 5 reads
	 * BestMove5x5.
	 */
	public static int getBestMove(){
		if(getDifficulty() == 3) return preferences.getInt("BestMove3x3", 10000);
		else if(getDifficulty() == 4) return preferences.getInt("BestMove4x4", 10000);
		else if(getDifficulty() == 5) return preferences.getInt("BestMove5x5", 10000);
		else if(getDifficulty() == 6) return preferences.getInt("BestMove6x6", 10000);
		else if(getDifficulty() == 7) return preferences.getInt("BestMove7x7", 10000);
		return preferences.getInt("BestMove4x4",10000);
	}
}
