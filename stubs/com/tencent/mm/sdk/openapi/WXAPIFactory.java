package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

/**
 * Stand-in for the WeChat SDK, which is not served here. No WeChat app answers: requests are logged
 * under the tag "WXAPI", and a response arrives as the extras "type", "errCode" and "openId" of the
 * intent that launches the handling activity.
 */
public class WXAPIFactory {
	public static IWXAPI createWXAPI(Context context, String appId) {
		return new IWXAPI() {
			public boolean registerApp(String id) {
				Log.i("WXAPI", "registerApp " + id);
				return true;
			}

			public boolean sendReq(BaseReq req) {
				Log.i("WXAPI", "sendReq " + req);
				return true;
			}

			// Only ever calls onResp, never onReq, which the real SDK uses for requests sent in
			// from WeChat.
			public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
				if (intent == null || !intent.hasExtra("type"))
					return false;
				BaseResp resp = new BaseResp();
				resp.type = intent.getIntExtra("type", 0);
				resp.errCode = intent.getIntExtra("errCode", 0);
				resp.openId = intent.getStringExtra("openId");
				handler.onResp(resp);
				return true;
			}
		};
	}
}
