/*
 * Static helpers that read device identity, build info, the clipboard, asset listings and network
 * state, and that copy text or open a link on the UI thread. init must run first: it stores the
 * context and connectivity service in static fields, and every method except the Build readers
 * uses those fields. The clipboard and browser methods cast the stored context to Activity, so
 * init needs an Activity for them. The network checks build on each other, and the status code is
 * computed from the Wi-Fi check and the general internet check.
 */
package org.cocos2dx.lua;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;

public class DeviceInfo {

	static Context mContext = null;
	static ConnectivityManager mConnManager = null;
			

	public static void init(Context context) {
		mContext = context;
		mConnManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public static String getMacAddress() {
		WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
		// A missing service or address gives an empty string instead of null, so callers always
		// receive a string.
		if(wifi == null)
			return "";

		WifiInfo info = wifi.getConnectionInfo();
		String macAddr = info.getMacAddress();
		if(macAddr == null)
			return "";

		return macAddr;
	}
	
	public static String getIMEI() {
		System.out.println("into the getIMEI === " + mContext);
		TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
		System.out.println("the tel is == " + tm);
		if(tm == null)
			return "";

		String deviceId = tm.getDeviceId();
		System.out.println("get the deviceId === " + deviceId);
		if(deviceId == null)
			return "";

		return deviceId;
	}

	public static String getAndroidId() {
		return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);		
	}

	public static String getModel() {
		return Build.MODEL;
	}
	public static String getBrand() {
		return Build.BRAND;
	}
	public static String getVersion() {
		return Build.VERSION.RELEASE;
	}

	/**
	 * Holds the last clipboard text read by getCopyStr. It keeps its previous value when the
	 * clipboard holds no text.
	 */
	protected static String copyText = "";
	public static String getCopyStr()
	{
		System.out.println("我已经在里面");
		((Activity)mContext).runOnUiThread(
    			new Runnable(){ 
    		   public void run(){    			   		     			   			     			   		   
    			   			     			    
    				ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE); 
    				   if (cm == null){
    				      Log.i("cp", "clipboardManager==null"); 
    				   } 

    					if(cm.getText() != null)
    					{
    						copyText = cm.getText().toString();
    					}
    					System.out.println("in the run === " + copyText);
    				       
    				}
    			});
		
		// The clipboard read is posted to the UI thread, so this thread waits 100 ms before
		// returning copyText. The wait gives that task time to store the text.
		SystemClock.sleep(100);
		System.out.println("复制信息 === " + copyText);
		return copyText;
	}
	public static int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}
	
	public static String getAssetPaths(String path){
		try {
		    // Asset entries are joined with commas, so files a.lua and b.lua give "a.lua,b.lua".
		    // An IOException gives an empty string.
		    String list[] = mContext.getAssets().list(path);
		    return TextUtils.join("," , list);
		} catch (IOException e) {
		    e.printStackTrace();
		    return "";
		}
	}
	
	public static boolean isLocalWiFiAvailable()
	{
		boolean isLocWifi = false;
		
		// Without init the connectivity manager is null, and the result stays false.
		if(mConnManager != null)
		{
			NetworkInfo info = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo.State state = info.getState();
			if (NetworkInfo.State.CONNECTED == state) 
			{
				isLocWifi = true;
			} 
			else 
			{
				isLocWifi = false;
			}
		}
		
		return isLocWifi;
	}
	
	public static boolean isInternetConnectionAvailable()
	{
		boolean isInterConn = false;
		
		if(mConnManager != null)
		{
			//如果是wifi连接也算是有网络
			if(isLocalWiFiAvailable())
			{
				isInterConn = true;
			}
			else
			{
				// Any exception while reading the mobile network state counts as no connection.
				try 
				{
					NetworkInfo info = mConnManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
					NetworkInfo.State state = info.getState();
					if (NetworkInfo.State.CONNECTED == state) 
					{
						isInterConn = true;
					} 
					else 
					{
						isInterConn = false;
					}
				}
				catch(Exception ex)
				{
					isInterConn = false;
				}
			}
		}
		
		return isInterConn;
	}
	
	/**
	 * Returns 1 for connected Wi-Fi, 2 for a connected mobile network without Wi-Fi, and 0
	 * otherwise. Wi-Fi is checked first, so a device that has both reports 1.
	 */
	public static int getInternetConnectionStatus()
	{
		int status = 0;
		
		if(isLocalWiFiAvailable())
		{
			status = 1;
		}
		else
		{
			if(isInternetConnectionAvailable())
				status = 2;
			else
				status = 0;
		}
		
		return status;
	}
	
	/**
	 * The clipboard write is posted to the UI thread, so this method returns before the text is
	 * set.
	 */
	public static void copyText(final String text){
		((Activity)mContext).runOnUiThread(new Runnable(){
		   public void run(){
		     ClipboardManager cm = (ClipboardManager)mContext.getSystemService(Context.CLIPBOARD_SERVICE);
		     cm.setText(text);
		   }
		});
	}
    
    public static void openBrowser(final String link){
    	((Activity)mContext).runOnUiThread(new Runnable(){
    		 @Override   
    		 public void run(){
    			 // Uses an ACTION_VIEW intent on the parsed link, so the system picks the app that
    			 // handles it, such as a browser for an http link.
    			 Intent intent = new Intent();
    			 intent.setAction(Intent.ACTION_VIEW);
    			 intent.setData(Uri.parse(link));
    			 
    			 mContext.startActivity(intent);
    		 }
    	 });
    }
}
