/*
 * Maps one API content item (Datum) into a Video model. Text fields, duration and player source
 * come from its first video, and the show and playlist from its first two parents. It also sets a
 * featured image, dates parsed from timestamps, and season, episode and extras. Helper methods
 * classify YouTube sources, extract the YouTube id, parse dates and format durations.
 */
package com.ralvirix.mitelefe.repository.videos;

import com.ralvirix.core.ServerSettings;
import com.ralvirix.mitelefe.repository.videos.responses.Datum;
import com.ralvirix.mitelefe.repository.videos.responses.Source;
import com.ralvirix.useCases.BaseMapper;
import com.ralvirix.useCases.videos.model.Show;
import com.ralvirix.useCases.videos.model.Video;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class VideoItemMapper extends BaseMapper<Video, Datum> {
    private static final String BASE_ENDPOINT_IMAGES = "http://dev01.cloud.tvchannel.example";
    private static final String BASE_ENDPOINT_IMAGES_PRODUCTION = "http://static.cdn.tvchannel.example";

    @Override
    public Video transform(Datum source) {
        Video ret = new Video();
        ret.setId(source.id);
        ret.setFecha(source.publicationDate);
        ret.setTitulo(source.title);
        ret.setPermaLink(source.permalink);
        // Only the first video is read; with no videos, the duration, parents and sources are all
        // left unset.
        if (source.videos.size() > 0) {
            com.ralvirix.mitelefe.repository.videos.responses.Video video = source.videos.get(0);
            // The display string is set only for positive durations, while the numeric value is
            // always stored, truncated to whole seconds.
            if (video.duration.floatValue() > 0.0f) {
                ret.setDuracion(getDurationString(video.duration.intValue()));
            }
            ret.setDuracionValue(video.duration.intValue());
            if (source.parents.size() > 0) {
                Show show = new Show();
                show.setId(String.valueOf(source.parents.get(0).id));
                show.setNombre(String.valueOf(source.parents.get(0).title));
                ret.setShow(show);
                // A second parent, when present, becomes the playlist.
                if (source.parents.size() > 1) {
                    Show playlist = new Show();
                    playlist.setId(String.valueOf(source.parents.get(1).id));
                    playlist.setNombre(String.valueOf(source.parents.get(1).title));
                    ret.setPlaylist(playlist);
                }
            }
            // urlHLS lives outside the loop, so each non-YouTube source re-sets HLS to the latest
            // non-http url seen. An http source re-sets it to the previous value, or to an empty
            // string if none came before.
            String urlHLS = "";
            for (Source videoSource : video.sources) {
                if (isYoutube(videoSource)) {
                    ret.setYoutube(true);
                    ret.setYoutubeId(parseYoutubeId(videoSource));
                } else {
                    String urlHTTP = "";
                    if (videoSource.type.toLowerCase().equals("http")) {
                        urlHTTP = videoSource.url;
                    } else {
                        urlHLS = videoSource.url;
                    }
                    ret.setHLS(urlHLS);
                }
            }
        }
        String baseURL = ServerSettings.url("http://static.cdn.tvchannel.example");
        if (source.images != null) {
            for (int i = 0; i < source.images.size(); i++) {
                // The last image typed Destacado wins.
                if (source.images.get(i).type.contains("Destacado")) {
                    ret.setImage(baseURL + source.images.get(i).url);
                }
            }
        }
        if (source.publicationDate != null) {
            // An unparseable date gives null and leaves the field unset, while the raw fecha
            // string set above is still kept.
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
        if (source.seasonNumber != null) {
            ret.setSeason((int) source.seasonNumber.longValue());
        }
        if (source.episodeNumber != null) {
            ret.setEpisode((int) source.episodeNumber.longValue());
        }
        ret.setSubtitulo(source.description);
        if (source.extras != null) {
            ret.setExtras(source.extras.acls.toString());
        }
        return ret;
    }

    private boolean isYoutube(Source videoSource) {
        // A source counts as YouTube when its type contains youtube or unknown, ignoring case, or
        // when its url contains youtube.
        if (videoSource.type.toLowerCase().contains("youtube") || videoSource.type.toLowerCase().contains("unknown") || videoSource.url.contains("youtube")) {
            return true;
        }
        return false;
    }

    /**
     * Takes the text after the first v= up to the next v= or #, so a url ending in
     * watch?v=abc123#t=10 yields abc123; without v= the whole url is returned.
     */
    private String parseYoutubeId(Source videoSource) {
        String ret = videoSource.url;
        String[] partes = ret.split("v=");
        if (partes.length > 1) {
            return partes[1].split("#")[0];
        }
        return ret;
    }

    public Date parseStringToDate(String stDate) {
        Date date;
        // The pattern carries no zone, so the text is read in the device's default time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            date = sdf.parse(stDate);
        } catch (ParseException e) {
            e.printStackTrace();
            date = null;
        }
        return date;
    }

    /**
     * For example, 3725 seconds gives 1 hour, 2 minutes and 5 seconds, formatted as 01:02:05;
     * under an hour the hours part is dropped, so 125 gives 02:05.
     */
    public String getDurationString(int seconds) {
        int hours = seconds / 3600;
        int minutes = (seconds % 3600) / 60;
        int seconds2 = seconds % 60;
        return (hours > 0 ? twoDigitString(hours) + ":" : "") + twoDigitString(minutes) + ":" + twoDigitString(seconds2);
    }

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
