// Stand-in for Google+ (Play services): the People API; the current person is the signed-in device account.
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.DeviceAccount;
import com.google.android.gms.plus.model.people.Person;
import com.google.android.gms.plus.model.people.PersonBuffer;

public class People {

    public interface LoadPeopleResult {
        Status getStatus();

        PersonBuffer getPersonBuffer();
    }

    People() {
    }

    /** The signed-in account as a person (no photo, no "about"); null when the client is not connected. */
    public Person getCurrentPerson(GoogleApiClient client) {
        final String name = client.getSignedInAccountName();
        if (name == null) return null;
        return new Person() {
            @Override
            public String getId() {
                return DeviceAccount.userId(name);
            }

            @Override
            public String getDisplayName() {
                return DeviceAccount.displayName(name);
            }

            @Override
            public Image getImage() {
                return () -> null;
            }

            @Override
            public String getAboutMe() {
                return null;
            }
        };
    }
}
