/*
 * Exposes a participant's name, photo and bio as observable strings for data binding. They are
 * copied once in the constructor, and no method later refreshes them from the participant.
 */
package com.ralvirix.mitelefe.sections.ddsolteros.models;

import android.databinding.ObservableField;

import com.ralvirix.core.models.Atcode;

public class DDDChatProfileViewModel {

    private Atcode.People participant;
    public ObservableField<String> name;
    public ObservableField<String> profilePicture;
    public ObservableField<String> profileBio;

    public DDDChatProfileViewModel(Atcode.People participant) {
        this.participant = participant;
        name = new ObservableField<>("");
        profilePicture = new ObservableField<>("");
        profileBio = new ObservableField<>("");

        // Reading the participant here means a null participant fails construction.
        name.set(participant.name);
        profilePicture.set(participant.photo);
        profileBio.set(participant.bio);
    }

}
