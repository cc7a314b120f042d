/*
 * Keeps one lazily created shared instance. It shows a one-button alert dialog on an activity's UI
 * thread, with the date as the title and msg as the body, and passes result strings on to
 * NotifyMessageManager's listener.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.app.AlertDialog;

public class BridgeUtils 
{
	private static BridgeUtils instance;
	public BridgeUtils()
	{
		
	}
	public static BridgeUtils getInstace()
	{
		if(instance == null)
			instance = new BridgeUtils();
		return instance;
	}
	
	public void showPopWin(final Activity ctx,final String msg,final String date)
	{
		ctx.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(ctx).setTitle(date).setMessage(msg)
					.setPositiveButton(android.R.string.ok, null).show();
			}
		});
	}
	
	public void setResult(String value)
	{
		NotifyMessageManager.getInstace().sendNotifyMessage(value);
	}

}
