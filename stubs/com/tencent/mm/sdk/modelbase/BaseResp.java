package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the WeChat SDK's response, which is not served here; WXAPIFactory's handleIntent fills
 * it from the launching intent's extras.
 */
public class BaseResp {
	public int errCode;
	public String openId;
	public int type;

	public int getType() {
		return type;
	}
}
