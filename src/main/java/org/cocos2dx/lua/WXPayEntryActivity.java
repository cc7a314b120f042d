/*
 * Receives WeChat SDK results. In onCreate the launching intent is handed to the WeChat API with
 * this class as the handler, and a pay response is turned into JSON and passed to Lua's global
 * onChargeResultCallBack. The activity stored through setActivity must be an AppActivity, because
 * the Lua call is posted to its GL thread.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private String appId = null;

	/**
	 * The field is static so the static Lua callback can reach it, and setActivity on any instance
	 * sets it for all of them.
	 */
	private static Activity m_activity;

	public void setActivity(Activity activity) 
	{
		m_activity = activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//取到微信的appid
		appId = "YOUR_WX_APP_ID";
		// An empty app id finishes the activity without handling the intent.
		if (!TextUtils.isEmpty(appId)) {
			System.err.println("微信appId为--------------" + appId);
			api = WXAPIFactory.createWXAPI(this, appId);
			api.handleIntent(getIntent(), this);
		} else {
			System.err.println("微信appId为空");
			this.finish();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent only. It is not passed to the WeChat API here.
		setIntent(intent);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		Toast.makeText(this, "openid = " + resp.openId, Toast.LENGTH_SHORT).show();
		// 5: WeChat pay command type
		if (resp.getType() == 5) {
			System.err.println("resp.errCode===" + resp.errCode);
			// The error code is sent as a string, so 0 becomes "0", and then the activity
			// finishes.
			onChargeCallBackTolua("wxpay", String.valueOf(resp.errCode));
			this.finish();
		}
	}

	// 与lua交互函数
	public static void onChargeCallBackTolua(String chargeType, String result) {
		// Builds JSON such as {"chargeType":"wxpay","result":"0"}. On a fresh object, accumulate
		// acts like put.
		JSONObject json = new JSONObject();

		try {
			json.accumulate("chargeType", chargeType);
			json.accumulate("result", result);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((AppActivity) m_activity).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				// Runs on the GL thread, where Lua functions may be called.
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString("onChargeResultCallBack", json.toString());
			}
		});
	}


	@Override
	protected void onPause() {
		super.onPause();
	}
	

}
