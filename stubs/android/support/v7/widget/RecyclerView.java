package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * Stand-in for the support library's RecyclerView: a framework GridView that shows one card per
 * item of a dy adapter, in the columns of its GridLayoutManager.
 */
public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The grid's size does not follow its items, as with a GridView already. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setLayoutManager(GridLayoutManager layoutManager) {
        setNumColumns(layoutManager.spanCount);
    }

    public void setAdapter(dy adapter) {
        setAdapter(adapter.listAdapter);
    }
}
