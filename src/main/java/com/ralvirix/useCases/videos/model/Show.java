/*
 * Holds a show's id, name, image, videos, watched date and section id. The @Parcel annotation lets
 * Show$$Parcelable carry it through parcels, and isNull returning false sets it apart from
 * ShowNulo.
 */
package com.ralvirix.useCases.videos.model;

import com.ralvirix.useCases.INullableModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.parceler.Parcel;

@Parcel
public class Show implements INullableModel {

	private String id;
	private String nombre;
	private String image;
	private List<Video> videos;
	private Date visto;
	private String sectionId;

	@Override
	public boolean isNull() {
		return false;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public List<Video> getVideos() {
		return videos;
	}

	public void setVideos(List<Video> videos) {
		this.videos = videos;
	}

	public String getNombre() {
		// Never returns null: a missing name comes back as an empty string.
		return nombre == null ? "" : nombre;
	}

	public void setNombre(String nombre) {
		this.nombre = nombre;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setVisto(Date visto){
		this.visto = visto;
	}
	
	public Date getVisto(){
		return visto;
	}
	
	/**
	 * Returns an empty string when visto is null; otherwise it formats visto with the given
	 * pattern in the default locale.
	 */
	public String getVisto(String format){
		String s = "";
		if(visto != null){
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			s = sdf.format(visto);
		}
		return s;
	}

	/**
	 * Scans videos in order and returns the first one with an equal Long id; with no list or no
	 * match it returns a VideoNulo rather than null.
	 */
	public Video findVideo(Long videoId){
		Video resp = new VideoNulo();

		if(videos != null){
			for(Video v: videos){
				if(v.getId().equals(videoId)){
					resp = v;
					break;
				}
			}
		}
		return resp;
	}

	public String getSectionId() {
		return sectionId;
	}

	public void setSectionId(String sectionId) {
		this.sectionId = sectionId;
	}
}
