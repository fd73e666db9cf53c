package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Plain stand-in for the ads SDK's banner view: no network; a loaded banner shows a placeholder
 * word.
 */
public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        // Shows the word at once and ignores the request, with no check of ad size or unit id; the
        // real banner throws when either is unset.
        setText("Ad");
    }
}
