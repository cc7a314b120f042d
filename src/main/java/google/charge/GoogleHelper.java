/*
 * Each charge stores the Lua callback name and order id, opens the billing connection, looks up
 * the sku as an in-app product and launches the purchase flow. A failure at setup, lookup or
 * launch is reported to Lua at once. A launched flow's outcome arrives later through
 * onPurchasesUpdated, because this object is the client's listener. Both paths end in toLua, which
 * labels the answer with whatever callback and order id the latest charge stored.
 */
package google.charge;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Buys one sku through Google Play billing and hands the answer to a Lua global function.
 */
public class GoogleHelper implements PurchasesUpdatedListener {
	private AppActivity mActivity;
	private BillingClient mBillingClient;
	private String mLuaCallback;
	private String mOrderId;

	public GoogleHelper(AppActivity activity) {
		mActivity = activity;
		// Registering this object as the listener is what routes every flow result of this client
		// into onPurchasesUpdated.
		mBillingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
	}

	/**
	 * The Lua function named lua_callback gets {orderId, code}, with the purchase token when bought.
	 */
	public void charge(final String sku, String lua_callback, String lua_orderId) {
		mLuaCallback = lua_callback;
		mOrderId = lua_orderId;
		mBillingClient.startConnection(new BillingClientStateListener() {
			@Override
			public void onBillingSetupFinished(BillingResult result) {
				// A failed setup answers Lua with the setup's own code and no token, and no sku
				// lookup is made.
				if (result.getResponseCode() != BillingResponseCode.OK) {
					toLua(result.getResponseCode(), null);
					return;
				}
				SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Arrays.asList(sku))
						.setType(BillingClient.SkuType.INAPP).build();
				mBillingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
					@Override
					public void onSkuDetailsResponse(BillingResult result, List<SkuDetails> list) {
						int code = result.getResponseCode();
						// An OK lookup that finds nothing becomes ITEM_UNAVAILABLE (4) instead of
						// a launch with no details, so code 0 with an empty list reports 4.
						if (code == BillingResponseCode.OK && (list == null || list.isEmpty()))
							code = BillingResponseCode.ITEM_UNAVAILABLE;
						else if (code == BillingResponseCode.OK)
							code = mBillingClient.launchBillingFlow(mActivity,
									BillingFlowParams.newBuilder().setSkuDetails(list.get(0)).build()).getResponseCode();
						// An OK launch sends nothing here, since the purchase result comes through
						// onPurchasesUpdated and answering now would reach Lua twice.
						if (code != BillingResponseCode.OK)
							toLua(code, null);
					}
				});
			}

			@Override
			public void onBillingServiceDisconnected() {
			}
		});
	}

	@Override
	public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
		String token = null;
		// Only the first purchase's token is sent. On any other code, such as USER_CANCELED (1),
		// token stays null and JSONObject.put drops the key, giving only orderId and code.
		if (result.getResponseCode() == BillingResponseCode.OK && purchases != null && !purchases.isEmpty())
			token = purchases.get(0).getPurchaseToken();
		toLua(result.getResponseCode(), token);
	}

	private void toLua(int code, String token) {
		final JSONObject json = new JSONObject();
		try {
			json.put("orderId", mOrderId);
			json.put("code", code);
			json.put("token", token);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(mLuaCallback, json.toString());
			}
		});
	}
}
