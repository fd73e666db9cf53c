package android.support.v7.a;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's compat activity base: hands on to the framework Activity.
 */
public class ag extends Activity {

    /** The fragment manager, whose a() begins a transaction. */
    public FragmentManager f() {
        return new FragmentManager(getFragmentManager());
    }

    /** The action bar, or null when the window has none. */
    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }

    /** Back first pops the fragment back stack, as the support library's activity does. */
    @Override
    public void onBackPressed() {
        if (getFragmentManager().isStateSaved() || !getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }
}
