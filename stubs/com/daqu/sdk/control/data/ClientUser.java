// Stand-in for the payment SDK: client facts.
package com.daqu.sdk.control.data;

import java.util.ResourceBundle;

public class ClientUser {
	private final ResourceBundle settings;
	private final String packname;

	public ClientUser(ResourceBundle settings, String packname) {
		this.settings = settings;
		this.packname = packname;
	}

	public String getAppId() {
		return settings.getString("appId");
	}

	public String getProjectId() {
		return settings.getString("projectId");
	}

	public String getLocalProvinceId() {
		return settings.getString("provinceId");
	}

	public String getLocalCityId() {
		return settings.getString("cityId");
	}

	public String getAppVersion() {
		return settings.getString("appVersion");
	}

	public String getPackname() {
		return packname;
	}
}
