// Stand-in for the cloud analytics: hears the online config.
package com.avos.avoscloud;

import org.json.JSONObject;

public interface AVOnlineConfigureListener {
	void onDataReceived(JSONObject data);
}
