package com.android.billingclient.api;

/** Stand-in for Google Play billing, which is not served here. */
public interface BillingClientStateListener {
	void onBillingSetupFinished(BillingResult result);

	void onBillingServiceDisconnected();
}
