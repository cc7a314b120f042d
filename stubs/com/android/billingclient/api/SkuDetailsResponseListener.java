package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play billing, which is not served here. */
public interface SkuDetailsResponseListener {
	void onSkuDetailsResponse(BillingResult result, List<SkuDetails> skuDetailsList);
}
