// Stand-in for Google Play services: the status codes the code and the stand-ins use.
package com.google.android.gms.common.api;

public class CommonStatusCodes {

    public static final int SUCCESS = 0;
    public static final int CANCELED = 16;
}
