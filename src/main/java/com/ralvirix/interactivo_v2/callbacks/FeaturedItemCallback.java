package com.ralvirix.interactivo_v2.callbacks;

/**
 * Host of the timeline's featured tweets. The timeline shows none of them yet, so nothing is asked
 * of it.
 */
public interface FeaturedItemCallback {
}
