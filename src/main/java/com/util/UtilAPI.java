/*
 * Singleton facade that hands values from SDKControl and GameConfig to the caller as plain ints
 * and strings, plus several methods that return fixed values.
 */
package com.util;

import com.daqu.sdk.control.SDKControl;
import com.daqu.sdk.control.data.ClientUser;

public class UtilAPI {

	private static UtilAPI sInstance = null;
	public static UtilAPI Instance(){
		if (sInstance == null) {
			sInstance = new UtilAPI();
		}
		return sInstance;
	}
	public int QuickPay(){
		return SDKControl.getConfigEntity().getQuickPay();
	}
	public String getUserInfo(){
		ClientUser client = SDKControl.getClient();
		StringBuffer sBuffer = new StringBuffer();
		// Joins seven pipe-separated fields, two of them fixed zeros:
		// appId|projectId|0|0|provinceId|cityId|appVersion, e.g. 12|34|0|0|5|6|1.0 for those
		// values.
		sBuffer.append(client.getAppId()).append("|")
				.append(client.getProjectId()).append("|").append("0")
				.append("|").append("0").append("|").append(client.getLocalProvinceId())
				.append("|").append(client.getLocalCityId()).append("|").append(client.getAppVersion());
		return sBuffer.toString();
	}
	public int WeChat(){
		return 0;
	}
	public String getAppVersion(){
		return SDKControl.getClient().getAppVersion();
	}

	public String getInstallChannel(){
		return GameConfig.Instance().getChannel();
	}
	public String getProvinceID(){
		// Numeric ids become strings by concatenation with an empty string.
		return ""+SDKControl.getClient().getLocalProvinceId();
	}

	public String getChannelId(){
		return ""+SDKControl.getClient().getProjectId();
	}
	public String getPopupEntityData(int type){
		return SDKControl.getPopupEntity(type).getData();
	}
	public int getButtonType(){
		return SDKControl.getConfigEntity().getButtonType();
	}
	public int getExitType(){
		return SDKControl.getConfigEntity().getExitType();
	}
	public String getPackname(){
		return SDKControl.getClient().getPackname();
	}

	public int IsLottery(){
		return 0;
	}
    public int IsQQActivity(){
        return 0;
    }
	public void InterfaceHideWithType(int type){
	}

	public int SalePriceObvious(){
            // Parses the popup data of type 10 as a decimal integer; non-numeric or null data
            // throws NumberFormatException.
            return Integer.valueOf(getPopupEntityData(10));
	}
	public int CustomOrder(){
		// Parses GameConfig's custom-order string the same way and throws the same exception on
		// non-numeric text.
		return Integer.valueOf(GameConfig.Instance().getCustomOrder());
	}
	public int InterfaceShowAdWithType(int type){
		return 108;
	}
}
