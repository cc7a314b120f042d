package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the WeChat SDK's pay request, which is not served here.
 */
public class PayReq extends BaseReq {
	public String appId;
	public String partnerId;
	public String prepayId;
	public String nonceStr;
	public String timeStamp;
	public String packageValue;
	public String sign;

	@Override
	public String toString() {
		return "PayReq appId=" + appId + " partnerId=" + partnerId + " prepayId=" + prepayId + " nonceStr=" + nonceStr
				+ " timeStamp=" + timeStamp + " package=" + packageValue + " sign=" + sign;
	}
}
