package com.android.billingclient.api;

/** Stand-in for Google Play billing, which is not served here. */
public class BillingResult {
	private final int responseCode;

	public BillingResult(int responseCode) {
		this.responseCode = responseCode;
	}

	public int getResponseCode() {
		return responseCode;
	}
}
