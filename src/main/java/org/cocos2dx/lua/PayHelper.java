/*
 * Starts payments for the Lua layer through three paths: a charge through GoogleHelper, a WeChat
 * PayReq built from the given fields, and a web page opened through AppActivity.buildWeb. init
 * stores the Cocos2dx activity that the other methods use and registers the app with the WeChat
 * API.
 */
package org.cocos2dx.lua;

import android.app.Activity;

import com.lem.sdk.app.LemPlatform;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import google.charge.GoogleHelper;

import org.cocos2dx.lib.Cocos2dxActivity;

public class PayHelper {
	static Cocos2dxActivity mContext = null;

	public static final String APP_ID = "APP_ID";
	public static final String MER_ID = "MER_ID";
	public static final String SECRET_KEY = "SECRET_KEY";
	public static String NOTIFY_URL;

	public static void init(Cocos2dxActivity context) {
		mContext = context;

		IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
		api.registerApp("YOUR_WX_APP_ID");

	}

	public static void googlePay(String sku, String lua_callback, String lua_orderId) {
		// The stored activity is cast to AppActivity, so init must have received one.
		new GoogleHelper((AppActivity)mContext).charge(sku, lua_callback,lua_orderId);
	}

	public static void wxPay(String nonceStr, String paySign, String prepay_id, String timeStamp) {
		IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);

		api.registerApp("YOUR_WX_APP_ID");
		// An empty prepay id means no request is sent. A null id still passes this check, because
		// equals is called on the literal.
		if(!"".equals(prepay_id))
		{
			PayReq payReq = new PayReq();
			
			payReq.appId = "YOUR_WX_APP_ID";
			payReq.partnerId = "YOUR_WX_PARTNER_ID";
			payReq.nonceStr = nonceStr;
			payReq.sign = paySign;
			payReq.prepayId = prepay_id;
			payReq.timeStamp = timeStamp;
			payReq.packageValue = "Sign=WXPay";
			api.sendReq(payReq);
		}
	}
	
    public static void aliPay(final String link){       
        // The link is handed to AppActivity.buildWeb on the UI thread.
        mContext.runOnUiThread(new Runnable() {     
        @Override     
        public void run() {  
          ((AppActivity)mContext).buildWeb(link);
         }     
        });
    }
	
	public static void onDestory(Activity activity) {
		LemPlatform.onDestory(activity);
	}
}
