/*
 * Connects Lua scripts with native events. Lua registers a function handle for each event type
 * through setCallback, and native code reports back by calling those handles on the GL thread with
 * a string, mostly JSON. init must run first: it stores the activity that doCallback posts to and
 * initialises PayHelper. In the pay view flow, the latest order is kept in payData and sent as
 * JSON to the show-pay-view handle.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKHelper {
	private static Cocos2dxActivity context = null;
	/**
	 * Holds the latest order. Only showPayView sets it, and onShowPayView reads it.
	 */
	private static PayParams payData = null;

	static final int TYPE_INIT = 1;
	static final int TYPE_LOGIN = 2;
	static final int TYPE_LOGOUT = 3;
	static final int TYPE_SWITCH = 4;
	static final int TYPE_PAY = 5;
	static final int TYPE_DEFAULT_EXIT = 6;
	static final int TYPE_RESULT = 7;
	static final int TYPE_SHARE = 8;
	static final int TYPE_SHOW_PAYVIEW = 9;

	/**
	 * A handle of -1 means no Lua function is registered, and onResult checks for it before
	 * calling.
	 */
	static int callback_init = -1;
	static int callback_login = -1;
	static int callback_logout = -1;
	static int callback_switch = -1;
	static int callback_pay = -1;
	static int callback_default_exit = -1;
	static int callback_result = -1;
	static int callback_share = -1;
	static int callback_show_payview = -1;

	public static void init(Cocos2dxActivity cxt) {
		context = cxt;
		PayHelper.init(cxt);
	}

	public static void setCallback(int type, int cb) {
		Log.e("SDK", " =============== " + type + ", cb === " + cb);
		// For example, setCallback(5, 12) stores 12 in callback_pay. A type outside 1 to 9 is
		// ignored, so no handle changes.
		switch (type) {
			case TYPE_INIT:
				callback_init = cb;
				break;
			case TYPE_LOGIN:
				callback_login = cb;
				break;
			case TYPE_LOGOUT:
				callback_logout = cb;
				break;
			case TYPE_SWITCH:
				callback_switch = cb;
				break;
			case TYPE_PAY:
				callback_pay = cb;
				break;
			case TYPE_DEFAULT_EXIT:
				callback_default_exit = cb;
				break;
			case TYPE_RESULT:
				callback_result = cb;
				break;
			case TYPE_SHARE:
				callback_share = cb;
				break;
			case TYPE_SHOW_PAYVIEW:
				callback_show_payview = cb;
				break;
			default:
				break;
		}
	}

	/**
	 * Lua functions are called on the GL thread. With release set to true, the handle is freed
	 * after the call and must not be used again. onResult and onShowPayView pass false, so their
	 * handles stay usable for later events.
	 */
	public static void doCallback(final int callback, final String result, final boolean release) {
		Log.e("SDK", "callback =============== " + callback + ", result === " + result);
		context.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaFunctionWithString(callback, result);
				if (release)
					Cocos2dxLuaJavaBridge.releaseLuaFunction(callback);
			}
		});
	}

	public static void onResult(int code, String msg) {
		if (callback_result != -1) {
			// For example, code 0 and msg "ok" give {"code":0,"msg":"ok"}.
			JSONObject json = new JSONObject();

			try {
				json.put("code", code);
				json.put("msg", msg);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			doCallback(callback_result, json.toString(), false);
		}
	}

	/**
	 * Called from Lua with the order's values: stores them in payData and shows the pay view.
	 */
	public static void showPayView(String price, String productId, String productName, String productDesc,
			String orderId, String timestamp) {
		payData = new PayParams(price, productId, productName, productDesc, orderId, timestamp);
		onShowPayView();
	}

	public static void onShowPayView() {
		// Reads payData, which only showPayView sets, so showPayView must have run at least once
		// before this.
		JSONObject json = new JSONObject();

		try {
			json.put("price", payData.getPrice());
			json.put("productId", payData.getProductId());
			json.put("productName", payData.getProductName());
			json.put("productDesc", payData.getProductDesc());
			json.put("orderId", payData.getOrderId());
			json.put("timestamp", payData.getTimestamp());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		doCallback(callback_show_payview, json.toString(), false);
	}

	public static void onDestory(Activity activity) {
		PayHelper.onDestory(activity);
	}
}
