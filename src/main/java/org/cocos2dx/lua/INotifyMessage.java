/*
 * Callback contract through which NotifyMessageManager delivers a key string.
 */
package org.cocos2dx.lua;

public interface INotifyMessage 
{
	public void sendMessage(String key);
}
