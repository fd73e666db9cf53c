package com.google.android.gms.ads;

import android.content.Context;

/**
 * Plain stand-in for the ads SDK's initialiser: no ad service is reached, so there is nothing to
 * set up.
 */
public class k {

    /** Initialises ads for that application id. */
    public static void a(Context context, String applicationId) {
    }
}
