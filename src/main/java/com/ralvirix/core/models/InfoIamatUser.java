package com.ralvirix.core.models;

import java.io.Serializable;

/**
 * A user of an atcode with the points of the requested type and the ranking position.
 */
public class InfoIamatUser implements Serializable {
	public UserData data;
	public long points;
	public long position;
}
