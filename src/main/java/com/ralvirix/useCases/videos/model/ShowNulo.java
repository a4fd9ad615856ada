/*
 * Show variant that reports itself as null through isNull.
 */
package com.ralvirix.useCases.videos.model;

public class ShowNulo extends Show {
	
	@Override
	public boolean isNull(){
		return true;
	}
}
