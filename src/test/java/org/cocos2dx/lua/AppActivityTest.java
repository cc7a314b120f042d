/*
 * Launches the app's launcher activity under Robolectric before each test. Each test then calls
 * the static helpers the Lua side uses and checks what they pass on by reading the newest log line
 * the stubs write under a tag such as "Lua" or "WXAPI". Every check therefore depends on the call
 * just made being the latest line under its tag. The expected JSON strings follow the order in
 * which the code puts keys, which Android's JSONObject keeps.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import google.charge.GoogleHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
	private ActivityController<AppActivity> controller;
	private AppActivity activity;

	@Before
	public void launch() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("org.cocos2dx.lua");
		// Fails at once if the manifest's launcher is not AppActivity, since every test assumes
		// that activity.
		assertEquals(AppActivity.class.getName(), launch.getComponent().getClassName());
		// setup() takes the activity through create, start and resume, so onCreate's hand-offs are
		// done before any test runs.
		controller = Robolectric.buildActivity(AppActivity.class, launch).setup();
		activity = controller.get();
	}

	private static String lastLog(String tag) {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
		// Gives null when nothing was logged under the tag, otherwise only the newest message.
		return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
	}

	@Test
	public void startSetsThePartsGoing() {
		assertSame(activity, DeviceInfo.mContext);
		assertSame(activity, PayHelper.mContext);
		assertEquals("registerApp YOUR_WX_APP_ID", lastLog("WXAPI"));
	}

	@Test
	public void resultReachesItsLuaCallback() {
		SDKHelper.setCallback(SDKHelper.TYPE_RESULT, 11);
		SDKHelper.onResult(0, "login-ok");
		assertEquals("function 11 <- {\"code\":0,\"msg\":\"login-ok\"}", lastLog("Lua"));
	}

	@Test
	public void payViewGetsTheOrder() {
		SDKHelper.setCallback(SDKHelper.TYPE_SHOW_PAYVIEW, 12);
		SDKHelper.showPayView("6.00", "gem_60", "Gems", "60 gems", "A1001", "1765843200");
		assertEquals("function 12 <- {\"price\":\"6.00\",\"productId\":\"gem_60\",\"productName\":\"Gems\","
				+ "\"productDesc\":\"60 gems\",\"orderId\":\"A1001\",\"timestamp\":\"1765843200\"}", lastLog("Lua"));
	}

	@Test
	public void wxPaySendsPayReqAndEmptyPrepayIdSendsNothing() {
		PayHelper.wxPay("nonce42", "sign42", "wx_prepay_1", "1765843200");
		assertEquals("sendReq PayReq appId=YOUR_WX_APP_ID partnerId=YOUR_WX_PARTNER_ID prepayId=wx_prepay_1 "
				+ "nonceStr=nonce42 timeStamp=1765843200 package=Sign=WXPay sign=sign42", lastLog("WXAPI"));

		PayHelper.wxPay("nonce43", "sign43", "", "1765843201");
		// Passes only if wxPay with an empty prepayId logs registerApp but no sendReq, since the
		// sendReq from the call above would otherwise still be the newest line.
		assertEquals("registerApp YOUR_WX_APP_ID", lastLog("WXAPI"));
	}

	@Test
	public void weChatPayResultReachesLua() {
		// The stub's handleIntent reads these extras as the WeChat response, and errCode -2 must
		// reach Lua as the string "-2".
		Intent resp = new Intent(activity, WXPayEntryActivity.class).putExtra("type", 5).putExtra("errCode", -2)
				.putExtra("openId", "wx-user");
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, resp).setup().get();
		assertEquals("openid = wx-user", ShadowToast.getTextOfLatestToast());
		assertEquals("onChargeResultCallBack <- {\"chargeType\":\"wxpay\",\"result\":\"-2\"}", lastLog("Lua"));
		// Handling the response must also finish the entry activity.
		assertTrue(entry.isFinishing());
	}

	@Test
	public void aliPayShowsLinkInWebView() {
		PayHelper.aliPay("https://example.com/alipay?order=A1001");
		ViewGroup content = activity.findViewById(android.R.id.content);
		// addContentView appends to the content frame, so the newest web view is its last child.
		WebView web = (WebView) content.getChildAt(content.getChildCount() - 1);
		assertEquals("https://example.com/alipay?order=A1001", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void googlePayAnswersLua() throws Exception {
		PayHelper.googlePay("gem_60", "onGooglePay", "A1002");
		// The billing stub answers every flow with USER_CANCELED, so Lua gets code 1 and, with a
		// null token, no token key.
		assertEquals("onGooglePay <- {\"orderId\":\"A1002\",\"code\":1}", lastLog("Lua"));

		GoogleHelper helper = new GoogleHelper(activity);
		helper.charge("gem_60", "onGooglePay", "A1003");
		// charge has already logged the stub's cancel for A1003, so this direct success call must
		// be the newer line, carrying tok-1.
		helper.onPurchasesUpdated(new BillingResult(0), Arrays.asList(new Purchase("{\"purchaseToken\":\"tok-1\"}", "")));
		assertEquals("onGooglePay <- {\"orderId\":\"A1003\",\"code\":0,\"token\":\"tok-1\"}", lastLog("Lua"));
	}

	@Test
	public void setResultReachesTheResultCallbackOnlyWhenOneIsSet() {
		SDKHelper.setCallback(SDKHelper.TYPE_RESULT, 13);
		BridgeUtils.getInstace().setResult("share-done");
		assertEquals("function 13 <- share-done", lastLog("Lua"));

		SDKHelper.setCallback(SDKHelper.TYPE_RESULT, -1);
		BridgeUtils.getInstace().setResult("dropped");
		// Once the callback is -1, setResult logs nothing, so the newest Lua line is still the
		// earlier one.
		assertEquals("function 13 <- share-done", lastLog("Lua"));
	}

	@Test
	public void popWinShowsMessageAndDate() {
		BridgeUtils.getInstace().showPopWin(activity, "Server maintenance", "2026-12-16");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Server maintenance", shadowOf(dialog).getMessage());
		// The date becomes the dialog's title and the message its body.
		assertEquals("2026-12-16", shadowOf(dialog).getTitle());
	}

	@Test
	public void destroyReachesThePlatformSdk() {
		controller.destroy();
		// destroy() runs onDestroy, which must reach the platform SDK's onDestory with this
		// activity.
		assertEquals("onDestory AppActivity", lastLog("LemPlatform"));
	}
}
