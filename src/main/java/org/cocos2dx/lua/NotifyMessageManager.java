/*
 * Keeps one listener in a lazily created shared instance and passes each sent key to it. A later
 * setNotifyMessage call replaces the earlier listener.
 */
package org.cocos2dx.lua;

public class NotifyMessageManager
{
	private INotifyMessage messageListener;
	private static NotifyMessageManager instance;
	public static NotifyMessageManager getInstace()
	{
		if(instance == null)
			instance = new NotifyMessageManager();
		return instance;
	}
	
	public void setNotifyMessage(INotifyMessage listener)
	{
		messageListener = listener;
	}
	
	public void sendNotifyMessage(String key)
	{
		messageListener.sendMessage(key);
	}

}
