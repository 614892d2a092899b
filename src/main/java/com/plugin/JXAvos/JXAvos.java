/*
 * Bridges a Unity game to the AVOS Cloud backend. Init registers the device as a "Player" object
 * and pushes its rank score, the lifecycle calls feed analytics, and the query methods read gift
 * codes, notices and game config in the background. Each query answers through UnitySendMessage to
 * the GameObject named by cbObj, and each callback path sends exactly one reply, with a fixed
 * fallback ("0" or an empty string) on failure. State lives in static fields: playerInfo and
 * player are set by Init and its callbacks, and _activity by onCreate, so onCreate must run before
 * onEvent or getConfig.
 */
package com.plugin.JXAvos;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVOnlineConfigureListener;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.FindCallback;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.SaveCallback;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class JXAvos {

	/**
	 * Loaded from preferences in Init; its DeviceID becomes the objectId of this device's Player
	 * row once that row is known.
	 */
	static PlayerInfo playerInfo;
	/**
	 * Assigned only inside Init's success callbacks, so it stays null until the cloud row has been
	 * created or fetched.
	 */
	static AVObject player;
	private static Activity _activity;

	public static void Init(Context context, String id, String key, String channel) {
		AVAnalytics.setAppChannel(channel);
		AVOSCloud.initialize(context, id, key);
		AVAnalytics.enableCrashReport(context, true);
		playerInfo = new PlayerInfo(context);
		// The string "null" is PlayerInfo's marker for no stored id: create an empty Player row,
		// then adopt its server-assigned objectId as the device id and persist it, so later
		// launches take the fetch branch instead.
		if (playerInfo.DeviceID.equals("null")) {
			player = new AVObject("Player");
			player.saveInBackground(new SaveCallback() {
				@Override
				public void done(AVException e) {
					if (e == null) {
						playerInfo.DeviceID = player.getObjectId();
						Log.w("AVOS", playerInfo.DeviceID);
						playerInfo.Save();
						upLoadPlayerInfo(player, playerInfo);
					}


				}


			});
		} else {
			AVQuery<AVObject> query = new AVQuery<AVObject>("Player");
			query.getInBackground(playerInfo.DeviceID, new GetCallback<AVObject>() {
				public void done(AVObject object, AVException e) {
					// If the stored id fails to resolve (an error or no row), nothing is
					// re-created and player stays unset.
					if (object != null && e == null) {
						player = object;
						upLoadPlayerInfo(player, playerInfo);
					}

				}
			});
		}
	}

	public static void onCreate(Activity activity) {
		_activity = activity;
	}

	public static void onPause(Activity activity) {
		AVAnalytics.onPause(activity);
	}

	public static void onResume(Activity activity) {
		AVAnalytics.onResume(activity);
	}

	public static void onEvent(String key, String cname) {
		Log.w("AVOS", key + "," + cname);
		AVAnalytics.onEvent(_activity, key, cname);
	}

	public static void getConfig(String key) {
		AVAnalytics.setOnlineConfigureListener(new AVOnlineConfigureListener() {
			@Override
			public void onDataReceived(JSONObject jsonObject) {
				Log.w("AVOS", "AVAnalytics.getConfigParams(_activity, key)");
			}
		});
		// Relies on _activity from onCreate; the listener registered above only writes a log line
		// when data arrives.
		AVAnalytics.updateOnlineConfig(_activity);
	}

	public static void queryGiftCode(String code, final String cbObj) {
		Log.w("Unity", code + "TEST");
		AVQuery<AVObject> query = new AVQuery<AVObject>("GiftCode");
		query.whereEqualTo("Code", code);
		query.getFirstInBackground(new GetCallback<AVObject>() {
			@Override
			public void done(AVObject avObject, AVException e) {
				// A code that matches no row and a query error both answer "0".
				if (e == null && avObject != null) {
					// A code pays out once: it is flagged Used and saved before the GiftSN is
					// sent, and a failed save answers "0", so the serial is only handed out after
					// the flag is stored.
					if (!avObject.getBoolean("Used")) {
						avObject.put("Used", true);
						avObject.saveInBackground(new SaveCallback() {
							@Override
							public void done(AVException e) {
								if (e == null) {
									Log.w("AVOS", "SaveSuccess");
								}
								UnityPlayer.UnitySendMessage(cbObj, "OnGiftCodeQueryResult", e == null ? avObject.getString("GiftSN") : "0");
							}
						});
					} else {
						UnityPlayer.UnitySendMessage(cbObj, "OnGiftCodeQueryResult", "0");
					}

				} else {
					UnityPlayer.UnitySendMessage(cbObj, "OnGiftCodeQueryResult", "0");
					Log.w("AVOS", "null");
				}
			}
		});

	}

	public static void queryNotice(String channel, final String cbObj) {
		Log.w("Unity", "SSS" + channel);
		AVQuery<AVObject> query1 = new AVQuery<AVObject>("Notice");
		query1.whereEqualTo("Channel", channel);
		AVQuery<AVObject> query2 = new AVQuery<AVObject>("Notice");
		query2.whereEqualTo("Channel", "Default");

		// Matches notices for the given channel or for "Default"; when both exist, the highest
		// Version wins regardless of channel, e.g. a Default notice at Version 5 beats a channel
		// notice at Version 3.
		AVQuery<AVObject> query = AVQuery.or(Arrays.asList(query1, query2));
		query.whereEqualTo("Enable", true);
		query.orderByDescending("Version");

		query.findInBackground(new FindCallback<AVObject>() {
			@Override
			public void done(List<AVObject> list, AVException e) {
				// An empty result and an error both reply with an empty string; only the logged
				// reason differs.
				if (list != null && list.size() > 0) {
					UnityPlayer.UnitySendMessage(cbObj, "OnNoticeQueryResult", list.get(0).getString("Data"));

					Log.w("Unity", "----------===============>" + list.get(0).getString("Data"));
				} else {
					String msg;
					if (e == null) msg = "List is null";
					else msg = e.getMessage();
					Log.w("AVOS", msg);
					UnityPlayer.UnitySendMessage(cbObj, "OnNoticeQueryResult", "");
				}
			}
		});
	}

	public static void queryConfig(String channel, final String cbObj) {
		Log.w("AVOS", "queryConfig" + channel);
		AVQuery<AVObject> query1 = new AVQuery<AVObject>("GameConfig");
		query1.whereEqualTo("Channel", channel);
		AVQuery<AVObject> query2 = new AVQuery<AVObject>("GameConfig");
		query2.whereEqualTo("Channel", "Default");

		// Same channel-or-Default merge as queryNotice, but without the Enable filter, so every
		// matching GameConfig row competes on Version.
		AVQuery<AVObject> query = AVQuery.or(Arrays.asList(query1, query2));
		query.orderByDescending("Version");
		query.findInBackground(new FindCallback<AVObject>() {
			@Override
			public void done(List<AVObject> list, AVException e) {
				if (list != null && list.size() > 0) {
					Log.w("AVOS", list.get(0).getString("Config"));

					//取最高版本
					UnityPlayer.UnitySendMessage(cbObj, "OnConfigQueryResult", list.get(0).getString("Config"));
				} else {
					String msg;
					if (e == null) msg = "List is null";
					else msg = e.getMessage();
					Log.w("AVOS", msg);
					UnityPlayer.UnitySendMessage(cbObj, "OnConfigQueryResult", "");
				}
			}
		});
	}

	/**
	 * Writes only RankScore from the local record and saves; a failure is logged and not retried.
	 */
	private static void upLoadPlayerInfo(AVObject player, PlayerInfo info) {
		player.put("RankScore", info.RankScore);
		player.saveInBackground(new SaveCallback() {
			@Override
			public void done(AVException e) {
				if (e == null) {
					Log.w("AVOS", "SaveSuccess");
				} else {
					Log.w("AVOS", e.getMessage());
				}
			}
		});
	}


}
