/*
 * Serializable tag entry holding its key, caption and hidden flag.
 */
package com.ralvirix.core.metatagss;

import java.io.Serializable;

public class MetaTag implements Serializable {
	public String tag;
	public String caption;
	public boolean hidden;
	
}
