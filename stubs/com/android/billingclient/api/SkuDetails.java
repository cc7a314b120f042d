package com.android.billingclient.api;

/** Stand-in for Google Play billing, which is not served here. */
public class SkuDetails {
	final String sku;

	/**
	 * Takes the bare sku, whereas the real SkuDetails parses a JSON string.
	 */
	SkuDetails(String sku) {
		this.sku = sku;
	}
}
