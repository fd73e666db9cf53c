package android.support.v7.a;

import android.app.ActionBar;

/**
 * Stand-in for the support library's action bar: hands on to the framework ActionBar.
 */
public class a {

    private final ActionBar actionBar;

    a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /** Shows Up on the home button. */
    public void a(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /** Enables the home button; a tap reaches onOptionsItemSelected as android.R.id.home. */
    public void b(boolean enabled) {
        actionBar.setHomeButtonEnabled(enabled);
    }
}
