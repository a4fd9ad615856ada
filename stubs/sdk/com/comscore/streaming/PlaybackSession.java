// Stand-in for comScore streaming analytics: a playback session's asset labels.
package com.comscore.streaming;

import java.util.HashMap;
import java.util.Map;

public class PlaybackSession {

    private final Map<String, String> asset = new HashMap<>();

    public void setAsset(Map<String, String> labels) {
        asset.clear();
        if (labels != null) asset.putAll(labels);
    }
}
