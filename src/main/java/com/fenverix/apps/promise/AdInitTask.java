/*
 * Runnable that MainActivity posts with a delay. When it runs, it initializes the mobile ads SDK
 * with the app id and loads a default ad request into the layout's banner view.
 */
package com.fenverix.apps.promise;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

class AdInitTask implements Runnable{
    final MainActivity activity;
    AdInitTask(MainActivity activity){
        this.activity=activity;
    }
    @Override
    public void run() {
        MobileAds.initialize(activity.getApplicationContext(), "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView=(AdView)activity.findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
