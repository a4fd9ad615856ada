package com.ralvirix.core.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Ranking of an atcode, ordered by position.
 */
public class RankingResponse implements Serializable {
	public ArrayList<RankingItem> ranking;

	public static class RankingItem implements Serializable {
		public UserData data;
		public long points;
		public long position;
	}
}
