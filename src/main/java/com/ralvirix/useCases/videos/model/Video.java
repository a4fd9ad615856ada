/*
 * Holds a video's id, titles, duration as text and as a number, air and expiry dates, owning show
 * and playlist, episode and season, viewing progress, stream links and flags. Equality and hashing
 * depend on id alone. isNull returning false sets it apart from VideoNulo, and Video$$Parcelable
 * carries it through parcels.
 */
package com.ralvirix.useCases.videos.model;

import com.ralvirix.useCases.INullableModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.parceler.Parcel;

@Parcel
public class Video implements INullableModel {

	private Long id;
	private String titulo;
	private String subtitulo;
	private String duracion;
	/**
	 * Stored raw; getDuracionValue reports 0 as 1, while the parcel wrapper copies the raw value.
	 */
	private int duracionValue;
	private Date emitido;
	private Date expiracion;
	private String image;
	private String fecha;
	private String extras;
	private Show show;
	private Show playlist;
	private int episode;
	private int season;
	private int progreso;
	private String hls;
	private String youtubeId;
	private String permaLink;
	private boolean isYoutube = false;
	private boolean favorito;
	
	
	
	public String getExtras() {
		return extras;
	}

	public void setExtras(String extras) {
		this.extras = extras;
	}

	public Show getPlaylist() {
		return playlist;
	}

	public void setPlaylist(Show playlist) {
		this.playlist = playlist;
	}

	public String getYoutubeId() {
		return youtubeId;
	}

	public void setYoutubeId(String youtubeId) {
		this.youtubeId = youtubeId;
	}

	public boolean isYoutube() {
		return isYoutube;
	}

	public void setYoutube(boolean isYoutube) {
		this.isYoutube = isYoutube;
	}

	

	public int getSeason() {
		return season;
	}

	public void setSeason(int season) {
		this.season = season;
	}

	public int getEpisode() {
		return episode;
	}

	public void setEpisode(int episode) {
		this.episode = episode;
	}
	
	public String getTitulo() {
		return titulo;
	}

	public void setTitulo(String titulo) {
		this.titulo = titulo;
	}

	public String getSubtitulo() {
		return subtitulo;
	}

	public void setSubtitulo(String subtitulo) {
		this.subtitulo = subtitulo;
	}

	public String getDuracion() {
		return duracion;
	}

	public void setDuracion(String duracion) {
		this.duracion = duracion;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}

	public int getProgreso() {
		return progreso;
	}

	public void setProgreso(int progreso) {
		this.progreso = progreso;
	}

	public boolean isFavorito(){
		return favorito;
	}
	
	public void setFavorito(boolean favorito){
		this.favorito = favorito;
	}
	
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setId(Long id){
		this.id = id;
	}
	
	public Long getId(){
		return id;
	}
	
	public Date getEmitido(){
		return emitido;
	}
	
	public void setEmitido(Date emitido){
		this.emitido = emitido;
	}
	
	public Date getExpiracion(){
		return expiracion;
	}
	
	public void setExpiracion(Date expiracion){
		this.expiracion = expiracion;
	}
	
	/**
	 * Returns an empty string when expiracion is null; otherwise it formats expiracion with the
	 * given pattern.
	 */
	public String getExpiracion(String format){
		String s = "";
		if(expiracion != null){
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			s = sdf.format(expiracion);
		}
		
		return s;
	}
	
	/**
	 * Same rule as getExpiracion(format), applied to emitido.
	 */
	public String getEmitido(String format){
		String s = "";
		if(emitido != null){
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			s = sdf.format(emitido);
		}
		return s;
	}
	
	@Override
	public boolean equals(Object o){
		boolean v = true;
		if(this == o)
			return true;
		else if (o == null || getClass() != o.getClass())
			v = false;
		else{
			Video video = (Video) o;
			if (id != null) {
				v = id.equals(video.id);
			} else if (video.id != null) {
				v =  false;
			}
		}
		return v;
	}
	
	@Override
	public int hashCode() {
	    // Agrees with equals: a null id hashes to 0, like every other video without an id.
	    return id != null ? id.hashCode() : 0;
	}

	public String getHLS() {
		return hls;
	}

	public void setHLS(String hls) {
		this.hls = hls;
	}

	@Override
	public boolean isNull() {
		return false;
	}

	public Show getShow() {
		return show;
	}

	public void setShow(Show show) {
		this.show = show;
	}

	public void setDuracionValue(int duracionValue){
		this.duracionValue = duracionValue;
	}
	
	public int getDuracionValue(){
		// A stored 0 is reported as 1, so callers never get 0 here; any other value, negatives
		// included, passes through unchanged.
		return duracionValue == 0 ? 1 : duracionValue;
	}

	public String getPermaLink() {
		return permaLink;
	}

	public void setPermaLink(String permaLink) {
		this.permaLink = permaLink;
	}
}
