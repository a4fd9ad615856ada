package com.ralvirix.core.models;

import java.io.Serializable;

/**
 * Points and ranking position of the session user; position 0 means not ranked.
 */
public class PointsResponse implements Serializable {
	public Me me;

	public static class Me implements Serializable {
		public UserData data;
		public long points;
		public long position;
	}
}
