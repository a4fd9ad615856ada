/*
 * Video variant reporting isNull true; Show.findVideo returns it when nothing matches.
 */
package com.ralvirix.useCases.videos.model;

public class VideoNulo extends Video {
	
	@Override
	public boolean isNull(){
		return true;
	}
}
