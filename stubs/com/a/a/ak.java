package com.a.a;

import android.content.Context;
import android.net.Uri;

import com.squareup.picasso.Picasso;

/**
 * Stand-in for the image loader under the name this code calls: hands on to Picasso 2.5.2.
 */
public class ak {

    private final Picasso picasso;

    private ak(Picasso picasso) {
        this.picasso = picasso;
    }

    /** The loader for that context. */
    public static ak a(Context context) {
        return new ak(Picasso.with(context));
    }

    /** A request for the picture at that URI. */
    public ImageRequest a(Uri uri) {
        return new ImageRequest(picasso.load(uri));
    }

    /** A request for that drawable resource. */
    public ImageRequest a(int resourceId) {
        return new ImageRequest(picasso.load(resourceId));
    }
}
