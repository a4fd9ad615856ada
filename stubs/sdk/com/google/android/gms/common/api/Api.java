// Stand-in for Google Play services: an API a GoogleApiClient can be built with.
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
