/*
 * Keeps this device's cloud row id and rank score in private shared preferences, read on
 * construction and written back together by Save.
 */
package com.plugin.JXAvos;

import android.content.Context;
import android.content.SharedPreferences;

class PlayerInfo {
	private String deviceIDKey = "DeviceID";
	/**
	 * The literal "null" means no id is stored; it is also the fallback when reading preferences
	 * throws.
	 */
	String DeviceID = "null";
	int RankScore = 0;
	private SharedPreferences sharedPreferences;

	PlayerInfo(Context context){
		try{
			sharedPreferences=context.getSharedPreferences("PlayerInfo", Context.MODE_PRIVATE);
			DeviceID=sharedPreferences.getString(deviceIDKey, "null");
			RankScore=sharedPreferences.getInt("RankScore", 0);
		}catch (Exception e){
			DeviceID="null";
		}
	}
	void Save(){
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(deviceIDKey, DeviceID);
		editor.putInt("RankScore",RankScore);
		editor.apply();
	}
}
