/*
 * Converts one favorites API Datum into the app's Video model. It copies the id, title and dates
 * and reads the first video's duration and playable sources. It also reads the parent show and
 * playlist, the featured image, the description and the extras. Relative video and image URLs are
 * completed with production hosts resolved through ServerSettings.url. A null Datum yields a
 * VideoNulo. The date parser and the duration formatter are public, so other code can reuse them.
 */
package com.ralvirix.mitelefe.repository.balboa.favoritos;

import com.ralvirix.core.ServerSettings;
import com.ralvirix.mitelefe.repository.balboa.favoritos.responses.Datum;
import com.ralvirix.mitelefe.repository.balboa.favoritos.responses.Source;
import com.ralvirix.useCases.BaseMapper;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.videos.model.Video;
import com.ralvirix.useCases.videos.model.VideoNulo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FavoritoItemMapper extends BaseMapper<Video, Datum> {

    private static final String BASE_ENDPOINT_IMAGES = "http://dev-media.example";
    private static final String BASE_ENDPOINT_VIDEOS = "http://dev-media.example";
    private static final String BASE_ENDPOINT_IMAGES_PRODUCTION = "http://static-media.example";
    private static final String BASE_ENDPOINT_VIDEOS_PRODUCTION = "http://video-site.example";

    /**
     * Only the first element of videos is read. The show and playlist are filled only when at
     * least one video exists, from the first two parents at most.
     */
    @Override
    public Video transform(Datum source) {
        Video ret = new Video();
        if (source != null) {
            ret.setId(source.id);
            ret.setFecha(source.publicationDate);
            ret.setTitulo(source.title);

            if (source.videos.size() > 0) {
                com.ralvirix.mitelefe.repository.balboa.favoritos.responses.Video video = source.videos.get(0);
                // The readable duration is set only for a positive length, but the numeric value
                // is always set, so a zero duration leaves no text and a value of 0.
                if (video.duration > 0) {
                    ret.setDuracion(getDurationString(video.duration.intValue()));
                }
                ret.setDuracionValue(video.duration.intValue());
                if (source.parents.size () > 0) {
                    Show show = new Show();
                    show.setId(String.valueOf(source.parents.get(0).id));
                    show.setNombre(source.parents.get(0).title);
                    ret.setShow(show);

                    // The second parent is treated as the playlist. String.valueOf turns a null
                    // title into the text "null" here, while the show's title is copied as is.
                    if (source.parents.size() > 1){
                        Show playlist = new Show();
                        playlist.setId(String.valueOf(source.parents.get(1).id));
                        playlist.setNombre(String.valueOf(source.parents.get(1).title));
                        ret.setPlaylist(playlist);
                    }
                }
                // HLS selection example: with sources http:/a.mp4 then hls:/a.m3u8, the http one
                // is skipped and HLS becomes base + "/a.m3u8". If every source is http, HLS is set
                // to the empty string. If all sources are YouTube, or there are none, setHLS is
                // never called.
                String urlHLS = "";
                String baseURL = ServerSettings.url(BASE_ENDPOINT_VIDEOS_PRODUCTION);
                for (Source videoSource: video.sources) {
                    // Sources flagged as YouTube only mark the video and store an id, and never
                    // take part in HLS selection.
                    if (isYoutube(videoSource)){
                        ret.setYoutube(true);
                        ret.setYoutubeId(parseYoutubeId(videoSource));
                        continue;
                    }
                    String prevUrl = videoSource.url;
                    // A URL not already under the video host gets it prepended, so "/vod/x.m3u8"
                    // becomes base + "/vod/x.m3u8".
                    if (!videoSource.url.startsWith(baseURL)){
                        prevUrl = baseURL + videoSource.url;
                    }
                    // Any type other than "http" (case-insensitive) counts as a stream URL. When
                    // several qualify, the last one wins.
                    if (!videoSource.type.toLowerCase().equals("http")) {
                        urlHLS = prevUrl;
                    }
                    ret.setHLS(urlHLS);
                }
            }
            // The image host is separate from the video host above, which is scoped to the videos
            // block.
            String baseURL = ServerSettings.url(BASE_ENDPOINT_IMAGES_PRODUCTION);

            if (source.publicationDate != null) {
                // A date that fails to parse is skipped, leaving that field unset.
                Date dateEmitido = parseStringToDate(source.publicationDate);
                if (dateEmitido != null) {
                    ret.setEmitido(dateEmitido);
                }
            }
            if (source.expirationDate != null) {
                Date dateExpirawtion = parseStringToDate(source.expirationDate);
                if (dateExpirawtion != null) {
                    ret.setExpiracion(dateExpirawtion);
                }
            }
            if (source.images != null) {
                for (int i = 0; i < source.images.size(); i++) {
                    // The match on "Destacado" is case-sensitive and the last matching image wins.
                    // Its URL is prefixed with the host unconditionally.
                    if (source.images.get(i).type.contains("Destacado")) {
                        ret.setImage(baseURL +source.images.get(i).url);
                    }
                }

        }
        // Description and extras are set for every non-null source, even one without videos.
        ret.setSubtitulo(source.description);

        if (source.extras != null){
            ret.setExtras(source.extras.acls.toString());
        }

    } else{
        ret = new VideoNulo();
    }
        return ret;
}

    private String parseYoutubeId(Source videoSource) {
        String[] partes = videoSource.url.split("v=");
        if (partes.length > 1) {
            String [] ids = partes[1].split("#");
            return ids[0];
        }
        return videoSource.url;
    }

    /**
     * A type containing "youtube" or "unknown" (case-insensitive) qualifies, and so does a URL
     * containing "youtube" (case-sensitive).
     */
    private boolean isYoutube(Source videoSource) {
        return videoSource.type.toLowerCase().contains("youtube") || videoSource.type.toLowerCase().contains("unknown") || videoSource.url.contains("youtube");
    }

    /**
     * Parses local date-time text with no zone, using the device's default time zone.
     * DateFormat.parse reads from the start, so trailing text such as a zone suffix is ignored.
     * Unparseable input returns null after printing the stack trace.
     */
    public Date parseStringToDate(String stDate){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

        Date date;
        try {
            date = sdf.parse(stDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * Splits seconds into h:mm:ss and omits hours when zero: 3725 gives "01:02:05" and 65 gives
     * "01:05".
     */
    public String getDurationString(int duration) {
        int hours = duration / 3600;
        int minutes = (duration % 3600) / 60;
        int seconds = duration % 60;

        String timeString = "";
        if (hours > 0) {
            timeString += twoDigitString(hours) + ":";
        }

        timeString += twoDigitString(minutes) + ":";
        timeString += twoDigitString(seconds);
        return (timeString);
    }

    /**
     * Pads values below 10 with a leading zero, so 0 gives "00", 7 gives "07" and 12 gives "12".
     */
    private String twoDigitString(int number) {
        if (number == 0) {
            return "00";
        }
        if (number / 10 == 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

}
