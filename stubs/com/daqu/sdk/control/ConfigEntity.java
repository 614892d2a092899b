// Stand-in for the payment SDK: its settings.
package com.daqu.sdk.control;

public class ConfigEntity {
	private int get(String key) {
		return Integer.parseInt(SDKControl.settings.getString(key));
	}

	public int getDefaultSdk() {
		return get("defaultSdk");
	}

	public int getQuickPay() {
		return get("quickPay");
	}

	public int getButtonType() {
		return get("buttonType");
	}

	public int getExitType() {
		return get("exitType");
	}
}
