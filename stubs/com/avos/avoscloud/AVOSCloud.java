// Stand-in for the cloud data SDK; its server is AVObject's memory.
package com.avos.avoscloud;

import android.content.Context;

public class AVOSCloud {
	public static void initialize(Context context, String applicationId, String clientKey) {
	}
}
