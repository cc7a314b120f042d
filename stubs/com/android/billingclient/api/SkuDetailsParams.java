package com.android.billingclient.api;

import java.util.List;

/** Stand-in for Google Play billing, which is not served here; it has only in-app products. */
public class SkuDetailsParams {
	List<String> skus;

	public static Builder newBuilder() {
		return new Builder();
	}

	public static class Builder {
		private final SkuDetailsParams params = new SkuDetailsParams();

		public Builder setSkusList(List<String> skus) {
			params.skus = skus;
			return this;
		}

		/**
		 * The type is ignored, whereas the real builder records it for the query.
		 */
		public Builder setType(String type) {
			return this;
		}

		public SkuDetailsParams build() {
			return params;
		}
	}
}
