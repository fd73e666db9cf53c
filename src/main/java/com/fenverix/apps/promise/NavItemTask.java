/*
 * Runnable that carries one drawer item id; MainActivity posts it to the main thread after a
 * delay. The four gallery items switch fragments only when MainActivity.currentFragmentPos differs
 * from their position. The other items launch sharing, email or rating flows through the activity.
 * An id that matches no branch does nothing.
 */
package com.fenverix.apps.promise;

import android.content.Intent;
import android.net.Uri;

class NavItemTask implements Runnable{
    final MainActivity activity;
    final int navItemId;


    NavItemTask(MainActivity activity,int navItemId){
        this.activity=activity;
        this.navItemId = navItemId;
    }
    @Override
    public void run() {
        // Item ids map to positions 1 received, 2 sent, 3 latest pic and 4 favorites, matching the
        // switch in showFragment.
        if (navItemId == R.id.nav_recieved) {
            if(MainActivity.currentFragmentPos!=1)
                activity.showFragment(1);

        }
        else if (navItemId == R.id.nav_sent) {
            if(MainActivity.currentFragmentPos!=2)
                activity.showFragment(2);

        }
        else if (navItemId == R.id.nav_latest_pic) {
            if(MainActivity.currentFragmentPos!=3)
                activity.showFragment(3);

        }
        else if (navItemId == R.id.nav_fav_pic) {
            if(MainActivity.currentFragmentPos!=4)
                activity.showFragment(4);

        }
        else if (navItemId == R.id.nav_share_app_link) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Checkout: "+activity.getResources().getString(R.string.app_name));
            // The store link is built from the running package name, so it follows the app id
            // without any edits.
            sharingIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="+activity.getPackageName());
            activity.startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
        else if (navItemId == R.id.nav_send_feedback) {
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps. The subject
            // carries the app name followed by " Feedback".
            Intent intent = new Intent(Intent.ACTION_SENDTO,Uri.fromParts("mailto","feedback@mail.example",null));
            intent.putExtra(Intent.EXTRA_SUBJECT,activity.getResources().getString(R.string.app_name)+" Feedback");
            intent.putExtra(Intent.EXTRA_TEXT, "Write your comments here.");
            activity.startActivity(Intent.createChooser(intent, "Send email..."));
        }
        else if (navItemId == R.id.nav_rate_us){
            activity.rateApp();
        }
    }
}
