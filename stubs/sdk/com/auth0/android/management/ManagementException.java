// Stand-in for the Auth0 Android SDK: a management API error.
package com.auth0.android.management;

import com.auth0.android.Auth0Exception;

public class ManagementException extends Auth0Exception {

    public ManagementException(String message) {
        super(message);
    }

    public String getDescription() {
        return getMessage();
    }
}
