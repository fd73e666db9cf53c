package com.google.android.gms.ads;

/**
 * Plain stand-in for the ads SDK's ad request, as f builds it.
 */
public final class AdRequest {
}
