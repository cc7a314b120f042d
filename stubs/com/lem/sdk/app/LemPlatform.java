package com.lem.sdk.app;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the platform SDK, which is not served here: it logs the calls it is handed.
 */
public class LemPlatform {
	public static void onDestory(Activity activity) {
		Log.i("LemPlatform", "onDestory " + activity.getClass().getSimpleName());
	}
}
