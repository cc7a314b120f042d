package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for Google Play billing, which is not served here. */
public class Purchase {
	private final JSONObject info;

	/**
	 * The signature is dropped, whereas the real Purchase keeps it for getSignature.
	 */
	public Purchase(String json, String signature) throws JSONException {
		info = new JSONObject(json);
	}

	public String getPurchaseToken() {
		return info.optString("purchaseToken");
	}
}
