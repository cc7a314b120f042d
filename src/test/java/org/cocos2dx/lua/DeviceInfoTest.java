/*
 * Builds AppActivity, whose onCreate gives it to DeviceInfo, then sets device state through
 * Robolectric shadows and checks that DeviceInfo's static getters read that state back. Network
 * state is faked per type by setNetwork, so one test can walk through Wi-Fi, mobile and no
 * connection in turn.
 */
package org.cocos2dx.lua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {
	private AppActivity activity;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
	}

	@Test
	public void deviceIdentity() {
		WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
		shadowOf(wifiInfo).setMacAddress("a4:5e:60:01:02:03");
		shadowOf((WifiManager) activity.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
		// The device id needs READ_PHONE_STATE, so the permission is granted before the id is
		// read.
		shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		ShadowBuild.setModel("MI 9");
		ShadowBuild.setBrand("Xiaomi");
		ShadowBuild.setVersionRelease("15");

		assertEquals("a4:5e:60:01:02:03", DeviceInfo.getMacAddress());
		assertEquals("860000000000001", DeviceInfo.getIMEI());
		assertEquals("9774d56d682e549c", DeviceInfo.getAndroidId());
		assertEquals("MI 9", DeviceInfo.getModel());
		assertEquals("Xiaomi", DeviceInfo.getBrand());
		assertEquals("15", DeviceInfo.getVersion());
		// 35 comes from the SDK level Robolectric runs at, since ShadowBuild set only the release
		// string.
		assertEquals(35, DeviceInfo.getSdkVersion());
	}

	@Test
	public void copiedTextIsReadBack() {
		DeviceInfo.copyText("invite-code-42");
		assertEquals("invite-code-42", DeviceInfo.getCopyStr());
	}

	@Test
	public void assetFolderIsListedAndMissingOneGivesEmpty() {
		// Names come back each followed by a comma, hence the check for "clock_font.png,". A
		// folder with no assets gives an empty string, not null.
		assertTrue(DeviceInfo.getAssetPaths("images").contains("clock_font.png,"));
		assertEquals("", DeviceInfo.getAssetPaths("no-such-folder"));
	}

	@Test
	public void connectionStatusIsWifiThenMobileThenNone() {
		// With both networks up, Wi-Fi wins and gives 1. Mobile alone gives 2, and neither gives
		// 0.
		setNetwork(ConnectivityManager.TYPE_WIFI, true);
		setNetwork(ConnectivityManager.TYPE_MOBILE, true);
		assertEquals(1, DeviceInfo.getInternetConnectionStatus());
		setNetwork(ConnectivityManager.TYPE_WIFI, false);
		assertEquals(2, DeviceInfo.getInternetConnectionStatus());
		setNetwork(ConnectivityManager.TYPE_MOBILE, false);
		assertEquals(0, DeviceInfo.getInternetConnectionStatus());
	}

	@Test
	public void openBrowserStartsViewIntent() {
		DeviceInfo.openBrowser("https://example.com/news");
		// Robolectric records the started activity instead of launching it, so its intent can be
		// checked.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("https://example.com/news"), intent.getData());
	}

	private void setNetwork(int type, boolean connected) {
		// Both the detailed and the coarse state follow connected while availability stays true,
		// so only the connection differs between calls.
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		// Replaces any earlier info for the same type, which is how the test turns Wi-Fi off after
		// turning it on.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(type, info);
	}
}
