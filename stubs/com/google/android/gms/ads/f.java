package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's ad request builder.
 */
public class f {

    /** Builds the request. */
    public AdRequest a() {
        return new AdRequest();
    }
}
