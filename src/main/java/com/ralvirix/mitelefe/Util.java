/*
 * Static helpers for an Android app that parse and reformat "yyyy-MM-dd'T'HH:mm:ss" timestamps,
 * build Spanish relative-time and mm:ss labels, read screen size across API levels, store booleans
 * per atcode, normalise path-like strings for analytics, and launch view and share intents. The
 * last three methods read a JSON history object's "event" field and map it to a layout or drawable
 * resource id, returning 0 when nothing matches. Poll events are resolved by building a poll
 * fragment or Poll2 model from the "data" object and checking whether it carries an image. No
 * method keeps state between calls.
 */
package com.ralvirix.mitelefe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.ralvirix.core.models.Atcode;
import com.ralvirix.interactivo.polls.ShowPoll2Fragment;
import com.ralvirix.interactivo.polls.ShowPoll2nImageFragment;
import com.ralvirix.interactivo.polls.models.Poll2;
import com.ralvirix.interactivo.polls.models.Poll2Factory;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class Util {

	/**
	 * Parses in the device's default time zone and returns null instead of throwing when the text
	 * does not match. A new SimpleDateFormat is made per call because that class is not
	 * thread-safe.
	 */
	public static Date stringToDate(String sDate) {

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		Date convertedDate = null;

		try {
			convertedDate = sdf.parse(sDate);
		} catch (ParseException e) {
			Log.e("Util", "stringToDate", e);
			convertedDate = null;
		}

		return convertedDate;
	}

	/**
	 * Parses the fixed input pattern, then re-formats with formatOut. Returns null if parsing
	 * fails.
	 */
	public static String stringDateFormat(String sDate, String formatOut) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat formatter = new SimpleDateFormat(formatOut);

		String convertedDate = null;

		try {
			Date date = sdf.parse(sDate);
			convertedDate = formatter.format(date);
		} catch (ParseException e) {
			Log.e("Util", "stringToDate", e);
			convertedDate = null;
		}

		return convertedDate;
	}

	/**
	 * Walks the thresholds from smallest to largest and picks the first that fits. Examples: 90 s
	 * ago gives "Hace un minuto", 10800 s gives "Hace 3 Hs.", 10 days gives "Hace 10 días", and 45
	 * days gives 45/30 = 1, so "Hace 1 meses". A future timestamp makes time_diff negative and
	 * lands in the first label.
	 */
	public static String prettyDate(long timestamp) {
		long time_diff;
		long now = System.currentTimeMillis();
		time_diff = (now - timestamp) / 1000;

		// time_diff / 86400 is already long integer division, so Math.floor does not change the
		// result.
		int day_diff = (int) Math.floor(time_diff / 86400);

		String msg = 	(time_diff <= 1) ? "Hace un segunto" :
			  (time_diff < 60) ? "Hace " + time_diff + " segundos" :
					  (time_diff < 120) ? "Hace un minuto" :
							  (time_diff < 3600) ? "Hace " + (int) Math.floor(time_diff / 60) + " min." :
									  (time_diff < 7200) ? "Hace una hora" :
											  (time_diff < 86400) ? "Hace " + (int) Math.floor(time_diff / 3600) + " Hs." :
													  (day_diff == 1) ? "Hace un día" :
															  (day_diff == 30) ? "Hace un mes" :
																	  (day_diff > 30) ? "Hace " + (int) Math.floor(day_diff / 30) + " meses" :
																			  "Hace " + day_diff + " días";

		return msg;
	}

	/**
	 * On API 17+ getRealSize reports the full physical display, including system bars. On API
	 * 13–16 getSize excludes them, and older devices use the deprecated getWidth, so the value can
	 * differ by version on the same screen.
	 */
	@SuppressLint("NewApi")
	public static float get_screenWidth(Context contexto){

		float width;
		Point size = new Point();
		WindowManager w = ((WindowManager)contexto.getSystemService(Context.WINDOW_SERVICE));

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			w.getDefaultDisplay().getRealSize(size);
			width = size.x;
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			w.getDefaultDisplay().getSize(size);
			width = size.x;
		}
		else{
			Display d = w.getDefaultDisplay();
			width = d.getWidth();
		}
		return width;
	}

	/**
	 * Returns the shorter side whatever the orientation, e.g. 1920x1080 in landscape gives 1080.
	 */
	@SuppressLint("NewApi")
	public static float get_screenMinWidth(Context contexto){
		float width,height;
		Point size = new Point();
		WindowManager w = ((WindowManager)contexto.getSystemService(Context.WINDOW_SERVICE));

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			w.getDefaultDisplay().getRealSize(size);
			width = size.x;
			height = size.y;
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			w.getDefaultDisplay().getSize(size);
			width = size.x;
			height = size.y;
		}
		else{
			Display d = w.getDefaultDisplay();
			width = d.getWidth();
			height = d.getHeight();
		}
		if (width<height) {
			return width;
		}

		return height;
	}

	public static float get_screenHeight(Context contexto){
		float height;
		Point size = new Point();
		WindowManager w = ((WindowManager)contexto.getSystemService(Context.WINDOW_SERVICE));

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			w.getDefaultDisplay().getRealSize(size);
			height = size.y;
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			w.getDefaultDisplay().getSize(size);
			height = size.y;
		}
		else{
			Display d = w.getDefaultDisplay();
			height = d.getHeight();
		}
		return height;
	}

	/**
	 * Returns the longer side. When both sides are equal, width is returned, which has the same
	 * value.
	 */
	public static float get_screenMaxHeight(Context contexto){
		float height2, width;
		Point size = new Point();
		WindowManager w = ((WindowManager)contexto.getSystemService(Context.WINDOW_SERVICE));

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1){
			w.getDefaultDisplay().getRealSize(size);
			height2 = size.y;
			width = size.x;
		}
		else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2){
			w.getDefaultDisplay().getSize(size);
			height2 = size.y;
			width = size.x;
		}
		else{
			Display d = w.getDefaultDisplay();
			height2 = d.getHeight();
			width = d.getWidth();
		}
		if (height2>width) {
			return height2;
		}
		return width;
	}

	/**
	 * Throws NumberFormatException for non-numeric input. Example "125.7": minutes = 2.095,
	 * seconds = 125.7 − 120 = 5.7, giving "02:05". "3600" gives "60:00", because there is no hours
	 * field. NaN fails every comparison and keeps "00:00".
	 */
	public static String convertTimeDuration(String strDuration){

		String retTime = "00:00";
		float duracion = Float.parseFloat(strDuration);
		float minutes;
		String strMinutes,strSecond;
		double seconds;

		if (duracion<60) {
			if (Math.floor(duracion) < 10){
				retTime = "00:0"+ (int)Math.floor(duracion);
			}
			else{
				retTime = "00:" + (int)Math.floor(duracion);
			}
		}
		else if (duracion == 60){
			retTime = "01:00";
		}
		else if (duracion>60){
			strSecond = "00";
			minutes = duracion / 60;
			// remaining seconds after the whole minutes
			seconds = duracion - Math.floor(minutes) * 60;

			if (minutes<10){
				strMinutes = "0" + (int)minutes;
			}
			else{
				strMinutes = "" + (int)minutes;
			}

			// A whole number of minutes leaves seconds at 0.0, so strSecond keeps its "00"
			// default.
			if (seconds != 0.0){
				if (seconds<10){
					strSecond = "0" + (int)seconds;
				}
				else{
					strSecond = "" + (int)seconds;
				}
			}

			retTime = strMinutes + ":" + strSecond;
		}
		return retTime;
	}


	/**
	 * new BigDecimal(double) takes the exact binary value, so a half that is not exactly
	 * representable can round down, e.g. 2.675 with 2 places gives 2.67. NaN or infinite input
	 * makes the constructor throw NumberFormatException.
	 */
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();

		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	/**
	 * The preferences file is named after the atcode and the key is label. commit writes
	 * synchronously before returning.
	 */
	public static void saveBooleanToSharedPrefs(Context ctx, String atcode, String label, boolean data){
		SharedPreferences pref = ctx.getSharedPreferences( atcode, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean( label, data);
		editor.commit();
	}

	/**
	 * Returns defbool when the label has never been saved in that atcode's file.
	 */
	public static boolean loadBooleanFromSharedPrefs(Context ctx, String atcode, String label, boolean defbool){
		SharedPreferences pref = ctx.getSharedPreferences( atcode, Context.MODE_PRIVATE);
		boolean loadData = pref.getBoolean(label, defbool);
		return loadData;
	}


	/**
	 * Splits on "/", cleans each segment with applyRegex, joins with ".", then drops the one
	 * trailing dot. Example "Mi Programa/Capítulo-uno" gives "MiPrograma.CapituloUno". A leading
	 * "/" yields an empty first segment, so "/a" gives ".A".
	 */
	public static String configureStringForAnalitycs(String string){

		String[] splittedString = string.split("/");
		String jointedString = "";
		int x;
		for(x= 0; x<splittedString.length; x++){
			jointedString += applyRegex(splittedString[x]) + ".";
		}
		String extraStage = jointedString.replaceAll("\\.$","");
		return extraStage;
	}

	/**
	 * Strips accents, keeps only letters, digits, spaces and hyphens, then title-cases the words
	 * and removes every remaining non-alphanumeric character.
	 */
	public static String applyRegex(String string){
		String stage2 = StringUtils.stripAccents(string).replaceAll("[^\\dA-Za-z -]","");
		String stage3 = stage2.toLowerCase();
		// Adding a space after each hyphen makes capitalizeFully, which splits on whitespace,
		// treat the part after the hyphen as a new word.
		String stage4 = stage3.replaceAll("-","- ");
		String stage5 = WordUtils.capitalizeFully(stage4).replaceAll("[^\\dA-Za-z]","");
		return stage5;
	}

	/**
	 * Example "programas/mi-show/": one trailing slash is removed, slashes get spaces around them,
	 * hyphens become spaces, words are title-cased, and slashes turn into dots, giving "Programas
	 * . Mi Show". Slashes are replaced only after capitalisation, so the dot keeps its surrounding
	 * spaces.
	 */
	public static final String configureStringForAnalitycsWSpaces(String string){

		String stage1 = string.replaceAll("/$","");
		String stage2 = stage1.replace("/"," / ");
		String stage3 = stage2.replace("-"," ");
		String stage4 = WordUtils.capitalizeFully(stage3);
		String stage5 = stage4.replace("/",".");
		String stage6 = StringUtils.stripAccents(stage5);
		return stage6;
	}

	/**
	 * The authorisation scheme prefix depends on MiTelefeApplication.isTelefePlay().
	 */
	public static String getFormatedToken(String token){
		return (MiTelefeApplication.isTelefePlay()) ?  "Toolbox "+token : "Bearer "+token;
	}


	/**
	 * The expiry string is read as local wall-clock time in the default zone. Current UTC is
	 * formatted, then parsed back as local time, so its wall clock equals UTC, and is shifted by
	 * −3 hours. Example: UTC 15:00 becomes 12:00, so an expiry of 13:00 that day is available. An
	 * equal time or a parse error gives false.
	 */
	public static boolean checkVideoAvailable( String expiracion){
		boolean available = false;
		SimpleDateFormat sdfDefaultFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		SimpleDateFormat sdfUTCFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		sdfUTCFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		Date expiryDate = null;

		try {
			expiryDate = sdfDefaultFormat.parse(expiracion);
			long expiryTimestamp = expiryDate.getTime();
			long currentBuenosAiresTimestamp = updateTimeByOffset(sdfDefaultFormat.parse(sdfUTCFormat.format(new Date())),-3);
			if( currentBuenosAiresTimestamp < expiryTimestamp){
				available = true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return available;
	}

	/**
	 * Adding a negative offset to Calendar.HOUR moves the time back by that many hours.
	 */
	private static long updateTimeByOffset(Date currentDate, int offset){
		Calendar cal = Calendar.getInstance();
		cal.setTime(currentDate);
		cal.add(Calendar.HOUR, offset);
		return cal.getTimeInMillis();
	}

	/**
	 * The intent is started only when MiTelefeApplication.isActivityAvailable accepts it.
	 * Otherwise the call does nothing.
	 */
	public static void openActivityFromActionCategory(Context context, String URL){
		Intent streaming = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
		streaming.addCategory(Intent.CATEGORY_DEFAULT);
		if (MiTelefeApplication.isActivityAvailable(streaming)) {
			context.startActivity(streaming);
		}
	}

	/**
	 * Replaces the ${atcode} and ${id} placeholders, then shows a chooser for plain-text sharing.
	 * A null or empty link does nothing.
	 */
	public static void shareUrl ( String shareLink, String historyId, String atcode, Context context){
		if (!TextUtils.isEmpty(shareLink)) {
			String formatUrl = shareLink.replace("${atcode}", atcode).replace("${id}",historyId);
			Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			sendIntent.setType("text/plain");
			sendIntent.putExtra(Intent.EXTRA_TEXT, formatUrl);
			context.startActivity(Intent.createChooser(sendIntent, context.getResources().getString(R.string.share_msg_text)));
		}
	}

	/**
	 * Prefix match against the atcode name held in string resources.
	 */
	public static boolean isLavozAtCode ( String mAtcode,Context ctx){
		return mAtcode.startsWith(ctx.getResources().getString(R.string.lavoz_atcode_name));
	}

	/**
	 * An object without "event", an unknown event, or a JSONException all return 0. For "sh_media"
	 * a missing "data" object throws and is caught, giving 0. A missing "type" gives "", which
	 * falls to the generic video layout.
	 */
	public static int getLavozLayout(JSONObject historyObject){
		int LavozReaderTypeLayout = 0;
		if( historyObject.has("event")){
			try {
				String evento = historyObject.getString("event");
				switch (evento) {
					case "sh_text_command":
						//text
						LavozReaderTypeLayout= R.layout.fragment_show_text_lavoz;
						break;
					case "sh_iframe":
						//Iframe web view
						LavozReaderTypeLayout= R.layout.fragment_show_browser_lavoz;
						break;
					case "sh_img":
						LavozReaderTypeLayout= R.layout.fragment_show_image_lavoz;
						break;
					case "sh_featured_item":
						LavozReaderTypeLayout=  R.layout.fragment_show_featured_item_lavoz;
						break;
					case "sh_media":
						JSONObject data = historyObject.getJSONObject("data");
						String type = data.optString("type");
						switch(type) {
							case "youtube":
								LavozReaderTypeLayout=  R.layout.fragment_show_youtube_lavoz;
								break;
							default:
								LavozReaderTypeLayout=  R.layout.fragment_show_video_lavoz;
								break;
						}
						break;
					case "sh_poll2":
					case "poll_answered_response2":
					case "poll_final_response2":
						// The poll fragment is built only to test whether poll2Selector picks the
						// image variant, which selects the image layout.
						ShowPoll2Fragment sp2f = ShowPoll2Fragment.poll2Selector(evento,historyObject.getJSONObject("data").toString(),historyObject.optString("atcode"),new Poll2Factory(), null);
						if (ShowPoll2nImageFragment.class.isInstance(sp2f)){
							LavozReaderTypeLayout=  R.layout.fragment_show_poll2_nimage_lavoz;
						}else{
							LavozReaderTypeLayout=   R.layout.fragment_show_poll2_normal_lavoz;
						}
						break;
					default:
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return LavozReaderTypeLayout;
	}

	/**
	 * Handles only the three poll events, choosing the image or normal list-item layout by the
	 * same fragment-type test. Every other case returns 0.
	 */
	public static int getAdapterLayout(JSONObject historyObject){
		int AdapterLayout = 0;
		if( historyObject.has("event")){
			try {
				String evento = historyObject.getString("event");
				switch (evento) {
					case "sh_poll2":
					case "poll_answered_response2":
					case "poll_final_response2":
						ShowPoll2Fragment sp2f = ShowPoll2Fragment.poll2Selector(evento,historyObject.getJSONObject("data").toString(),historyObject.optString("atcode"),new Poll2Factory(), null);
						if (ShowPoll2nImageFragment.class.isInstance(sp2f)){
							AdapterLayout =   R.layout.poll2_image_list_item_lavoz;
						}else{
							AdapterLayout =   R.layout.poll2_normal_list_item_lavoz;
						}
						break;
					default:
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return AdapterLayout;
	}

	/**
	 * For poll events, the finishing progress drawable is chosen when the parsed Poll2 has an
	 * image with at least one format. Otherwise the plain style is used, and non-poll or invalid
	 * input returns 0.
	 */
	public static int getProgressStyle(JSONObject historyObject){
		int progressStyle = 0;
		if( historyObject.has("event")){
			try {
				String evento = historyObject.getString("event");
				switch (evento) {
					case "sh_poll2":
					case "poll_answered_response2":
					case "poll_final_response2":
						ShowPoll2Fragment.poll2Selector(evento,historyObject.getJSONObject("data").toString(),historyObject.optString("atcode"),new Poll2Factory(), null);
						Poll2 mPoll2 = new Poll2Factory().factory(evento,historyObject.getJSONObject("data").toString());
						Atcode.Base mImage = mPoll2.image;
						if ((mImage!= null) && (mImage.formats!= null) && (mImage.formats.length > 0)) {
							progressStyle = R.drawable.progress_bar_style_finishing_lavoz;
						}else{
							progressStyle = R.drawable.progress_bar_style_lavoz;
						}
						break;
					default:
						break;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return progressStyle;
	}
}
