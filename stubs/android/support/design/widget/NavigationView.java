package android.support.design.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

/**
 * Stand-in for the design library's NavigationView: lists the items of the menu named by its
 * app:menu attribute, one row each, and reports a tap to its listener.
 */
public class NavigationView extends LinearLayout {

    /** Told when a menu item is tapped. */
    public interface OnNavigationItemSelectedListener {
        /** True marks the item as the selected one. */
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final Menu menu;
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        menu = new PopupMenu(context, this).getMenu();
        // Reads app:menu straight from the layout, so a menu set by a style is missed. A missing
        // one gives id 0 and fails to inflate, where the real view shows no items.
        new MenuInflater(context).inflate(attrs.getAttributeResourceValue(
                "http://schemas.android.com/apk/res-auto", "menu", 0), menu);
        float density = getResources().getDisplayMetrics().density;
        // Only top-level items get rows here: no header, icons or submenu entries, unlike the real
        // view.
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            TextView row = new TextView(context);
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setPadding((int) (16 * density), (int) (12 * density), (int) (32 * density),
                    (int) (12 * density));
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && listener.onNavigationItemSelected(item) && item.isCheckable()) {
                        setCheckedItem(item.getItemId());
                    }
                }
            });
            addView(row);
        }
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks the item with that id as the selected one; its group's others are unchecked. */
    public void setCheckedItem(int id) {
        // An unknown id throws NullPointerException here; the real view ignores it.
        menu.findItem(id).setChecked(true);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            ((TextView) getChildAt(i)).setTypeface(null,
                    item.isChecked() ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
