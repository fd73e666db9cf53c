package android.support.v7.widget;

import android.view.View;

/**
 * Stand-in for the support library's view holder: one card and the row it shows now.
 */
public class ey {

    public final View itemView;
    int position = -1;

    public ey(View itemView) {
        this.itemView = itemView;
    }

    /** The row this holder shows now. */
    public final int e() {
        return position;
    }
}
