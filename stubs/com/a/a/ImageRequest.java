package com.a.a;

import android.widget.ImageView;

import com.squareup.picasso.RequestCreator;

/**
 * Stand-in for the image loader's request: hands on to Picasso's RequestCreator.
 */
public class ImageRequest {

    private final RequestCreator request;

    ImageRequest(RequestCreator request) {
        this.request = request;
    }

    /** Loads the picture into the view. */
    public void a(ImageView target) {
        request.into(target);
    }
}
