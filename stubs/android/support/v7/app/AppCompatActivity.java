package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's compat activity base: hands on to the framework Activity.
 */
public class AppCompatActivity extends Activity {

    public FragmentManager getSupportFragmentManager() {
        // This makes a new wrapper on each call, over the framework manager; the real activity
        // returns the same support manager.
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the window has none. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    /** Back first pops the fragment back stack, as the support library's activity does. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** Makes the toolbar this activity's action bar. */
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
