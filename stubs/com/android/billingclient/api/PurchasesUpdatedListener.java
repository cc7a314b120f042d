package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play billing, which is not served here. */
public interface PurchasesUpdatedListener {
	void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
