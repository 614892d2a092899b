// Stand-in for the payment SDK: a popup's settings.
package com.daqu.sdk.control;

public class PopupEntity {
	private final String data;

	public PopupEntity(String data) {
		this.data = data;
	}

	public String getData() {
		return data;
	}
}
