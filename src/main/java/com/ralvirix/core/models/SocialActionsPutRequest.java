/*
 * Serializable request body carrying only the id of a social action.
 */
package com.ralvirix.core.models;

import java.io.Serializable;

public class SocialActionsPutRequest implements Serializable{
	
	public String actionId;

	public SocialActionsPutRequest(String actionId) {
		this.actionId = actionId;
	}

}
