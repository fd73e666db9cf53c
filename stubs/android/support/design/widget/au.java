package android.support.design.widget;

import android.view.MenuItem;

/**
 * Stand-in for the design library's navigation item-selected listener.
 */
public interface au {
    /** Called when a menu item is tapped; true marks it as the selected item. */
    boolean a(MenuItem item);
}
