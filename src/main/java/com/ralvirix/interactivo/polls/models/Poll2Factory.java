/*
 * One Gson instance per factory does the parsing, and factory then sets the given event on the
 * result, overwriting whatever event the JSON held.
 */
package com.ralvirix.interactivo.polls.models;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.lang.reflect.Type;

/**
 * Reads a poll item's data JSON into a Poll2 whose options are PollAnswers of this package.
 */
public class Poll2Factory {

    /**
     * The InstanceCreator makes Gson build this package's PollAnswer wherever the base PollAnswer
     * type is declared, which getAnswers needs in order to copy the answers into a PollAnswer
     * array.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(com.ralvirix.interactivo_v2.viewModel.polls.model.PollAnswer.class,
                    new InstanceCreator<PollAnswer>() {
                        @Override
                        public PollAnswer createInstance(Type type) {
                            return new PollAnswer();
                        }
                    })
            .create();

    public Poll2 factory(String event, String dataJson) {
        Poll2 poll = gson.fromJson(dataJson, Poll2.class);
        poll.event = event;
        return poll;
    }
}
