/*
 * On create it hands itself to DeviceInfo, SDKHelper, a WXPayEntryActivity and
 * NotifyMessageManager, and forwards the messages it then receives to SDKHelper's result callback.
 * On destroy, SDKHelper.onDestory runs before the base class tears down.
 */
package org.cocos2dx.lua;

import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The launcher activity: sets the Java side's parts going for the game.
 */
public class AppActivity extends Cocos2dxActivity implements INotifyMessage {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DeviceInfo.init(this);
		SDKHelper.init(this);
		new WXPayEntryActivity().setActivity(this);
		NotifyMessageManager.getInstace().setNotifyMessage(this);
	}

	/**
	 * Shows the link in a web view over the game.
	 */
	public void buildWeb(String link) {
		WebView web = new WebView(this);
		// With a WebViewClient set, links the page opens load in this view instead of going to a
		// browser.
		web.setWebViewClient(new WebViewClient());
		web.getSettings().setJavaScriptEnabled(true);
		web.loadUrl(link);
		addContentView(web, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/**
	 * Hands the key to the Lua function registered for SDKHelper.TYPE_RESULT, if there is one.
	 */
	@Override
	public void sendMessage(String key) {
		// -1 means no result callback is registered, so the key is dropped.
		if (SDKHelper.callback_result != -1)
			SDKHelper.doCallback(SDKHelper.callback_result, key, false);
	}

	@Override
	protected void onDestroy() {
		SDKHelper.onDestory(this);
		super.onDestroy();
	}
}
