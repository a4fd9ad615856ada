/*
 * Process-wide table mapping a live variant title to an asset key, reached through a lazily
 * created single instance.
 */
package com.ralvirix.core.models;

import java.util.Hashtable;

public class GoogleDaiSingleton {
	private static GoogleDaiSingleton instance = null;
	private Hashtable<String,String> liveVariants;

	protected GoogleDaiSingleton() {
		liveVariants=new Hashtable<String, String>();
	}

	public static GoogleDaiSingleton getInstance() {
		if(instance == null) {
			instance = new GoogleDaiSingleton();
		}
		return instance;
	}

	/**
	 * A repeated title replaces its earlier key, and Hashtable throws NullPointerException on a
	 * null title or key.
	 */
	public void setLiveVariant(String title, String assetKey) {
		liveVariants.put(title,assetKey);
	}

	/**
	 * Returns the table itself, not a copy.
	 */
	public Hashtable<String, String> getLiveVariants() {
		return liveVariants;
	}
}
