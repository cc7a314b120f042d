package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Play's billing library, which is not served here. There is no Play Store, so
 * every purchase flow it launches comes back not bought (USER_CANCELED, no purchase).
 */
public class BillingClient {
	public interface BillingResponseCode {
		int OK = 0;
		int USER_CANCELED = 1;
		int ITEM_UNAVAILABLE = 4;
	}

	public interface SkuType {
		String INAPP = "inapp";
	}

	private PurchasesUpdatedListener listener;

	public static Builder newBuilder(Context context) {
		return new Builder();
	}

	public static class Builder {
		private final BillingClient client = new BillingClient();

		public Builder setListener(PurchasesUpdatedListener listener) {
			client.listener = listener;
			return this;
		}

		public Builder enablePendingPurchases() {
			return this;
		}

		public BillingClient build() {
			return client;
		}
	}

	/**
	 * Answers OK at once on the caller's thread, unlike the real client, which binds to the Play
	 * service and calls back later. querySkuDetailsAsync likewise makes details for every sku.
	 */
	public void startConnection(BillingClientStateListener listener) {
		listener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
	}

	public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
		List<SkuDetails> list = new ArrayList<SkuDetails>();
		for (String sku : params.skus)
			list.add(new SkuDetails(sku));
		listener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), list);
	}

	public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
		Log.i("Billing", "launchBillingFlow " + params.skuDetails.sku);
		listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
		return new BillingResult(BillingResponseCode.OK);
	}
}
