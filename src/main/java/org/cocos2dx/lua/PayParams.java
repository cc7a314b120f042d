/*
 * Holds the six order values given at construction and returns them unchanged; with no setters, an
 * instance does not change after it is built.
 */
package org.cocos2dx.lua;

/**
 * The order shown in the pay view.
 */
public class PayParams {
	/**
	 * Every field is text, so a price such as "6.00" keeps its exact form, with no parsing or
	 * rounding.
	 */
	private String price;
	private String productId;
	private String productName;
	private String productDesc;
	private String orderId;
	private String timestamp;

	public PayParams(String price, String productId, String productName, String productDesc, String orderId, String timestamp) {
		this.price = price;
		this.productId = productId;
		this.productName = productName;
		this.productDesc = productDesc;
		this.orderId = orderId;
		this.timestamp = timestamp;
	}

	public String getPrice() {
		return price;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName() {
		return productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public String getOrderId() {
		return orderId;
	}

	public String getTimestamp() {
		return timestamp;
	}
}
