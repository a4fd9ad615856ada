package com.ralvirix.interactivo.polls.models;

/**
 * A card's poll; the same poll as the timeline's, so both share one store of answered polls. Its
 * answers are PollAnswers of this package when it comes from Poll2Factory.
 */
public class Poll2 extends com.ralvirix.interactivo_v2.viewModel.polls.model.Poll2 {

    public PollAnswer[] getAnswers() {
        if (answers == null) {
            return new PollAnswer[0];
        }
        return answers.toArray(new PollAnswer[answers.size()]);
    }

    /**
     * True when some option carries an image.
     */
    public boolean hasImageAnswers() {
        for (PollAnswer answer : getAnswers()) {
            if (answer.image != null && answer.image.formats != null && answer.image.formats.length > 0) {
                return true;
            }
        }
        return false;
    }
}
