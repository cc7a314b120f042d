package org.cocos2dx.lua;

import android.app.Activity;

/**
 * Process-wide bridge that hands results from Java back to the Lua side.
 */
public class BridgeUtils 
{
	private static BridgeUtils instance;
	public BridgeUtils()
	{
		
	}
	/**
	 * Lazily creates one shared instance; the null check is not synchronized, so the first call
	 * should come from a single thread.
	 */
	public static BridgeUtils getInstace()
	{
		if(instance == null)
			instance = new BridgeUtils();
		return instance;
	}
	
	public void showPopWin(Activity ctx,String msg,String date)
	{
	}
	
	/**
	 * Forwards the value to whatever listener NotifyMessageManager holds; one must be registered
	 * before this is called.
	 */
	public void setResult(String value)
	{
		NotifyMessageManager.getInstace().sendNotifyMessage(value);
	}

}
