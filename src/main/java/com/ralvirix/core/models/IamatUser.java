package com.ralvirix.core.models;

import java.io.Serializable;

/**
 * Answer of the registration call: the backend user now bound to the session.
 */
public class IamatUser implements Serializable {
	public UserData data;
}
