package com.ralvirix.core.models;

/**
 * Body that registers a subscription token for an item.
 */
public class SubscriptionsTokenRequest {
	public String itemId;
	public String token;
}
