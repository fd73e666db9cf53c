package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's initialiser: no ad service is reached, so there is nothing to
 * set up.
 */
public class MobileAds {

    /** Initialises ads for that application id. */
    public static void initialize(Context context, String applicationId) {
    }
}
