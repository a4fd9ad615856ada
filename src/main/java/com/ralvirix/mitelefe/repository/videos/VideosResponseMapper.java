/*
 * Turns a whole VideosResponse into a list of Video by passing each data item, in order, through
 * one reused VideoItemMapper; a null response gives an empty list.
 */
package com.ralvirix.mitelefe.repository.videos;

import com.ralvirix.mitelefe.repository.videos.responses.VideosResponse;
import com.ralvirix.useCases.BaseMapper;
import com.ralvirix.useCases.videos.model.Video;

import java.util.ArrayList;
import java.util.List;

public class VideosResponseMapper extends BaseMapper<List<Video>, VideosResponse> {
    private final VideoItemMapper videoMapper = new VideoItemMapper();

    @Override
    public List<Video> transform(VideosResponse source) {
        List<Video> videos = new ArrayList<>();
        if (source != null) {
            for (int i = 0; i < source.data.size(); i++) {
                videos.add(this.videoMapper.transform(source.data.get(i)));
            }
        }
        return videos;
    }
}
