/*
 * Shows, in a two-column grid, the images whose file paths are stored as preference keys.
 * onCreateView fills the empty-state texts and starts a FavoriteLoadTask. That task fills items,
 * sorts them newest first, and either binds a PhotoAdapter or shows the empty panel. removeItem
 * keeps the list, the adapter and the stored flags in step.
 */
package com.fenverix.apps.promise.gallery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.PhotoAdapter;
import com.fenverix.apps.promise.utils.PrefUtils;

import java.util.ArrayList;

public class FavoriteFragment extends ImageListFragment
{
    private static final String TAG = FavoriteFragment.class.getSimpleName();

    /**
     * These fields are package-private because FavoriteLoadTask assigns the layout manager,
     * adapter and item list directly. The adapter stays null until a non-empty load finishes.
     */
    GridLayoutManager layoutManager;

    RecyclerView recyclerView;
    PhotoAdapter adapter;
    ArrayList items = new ArrayList();

    //Views shown when there are no items.
    private LinearLayout emptyView;
    private TextView emptyTitle;
    private TextView emptyMessage;

    //To access the parent of the adapter.
    FavoriteFragment owner = null;

    /**
     * Exactly one of the grid and the empty panel is visible; true shows the grid.
     */
    void setEmptyState(boolean isItemsAvailable)
    {
        if (isItemsAvailable)
        {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
        else
        {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment.

        View v = inflater.inflate(R.layout.fragment_first, container, false);

        emptyView = (LinearLayout) v.findViewById(R.id.llNoContent);

        emptyTitle = (TextView) v.findViewById(R.id.txtNoContent1);
        emptyTitle.setText(getResources().getText(R.string.msg_no_fav_image_avaialble));

        emptyMessage = (TextView) v.findViewById(R.id.txtNoContent2);
        emptyMessage.setText("");

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        // FavoriteLoadTask passes owner to the PhotoAdapter constructor, so it must be set before
        // the task is executed.
        owner = this;

        FavoriteLoadTask task = new FavoriteLoadTask(this);
        task.execute("");

        return v;
    }

    /**
     * Does nothing while the adapter is null, which is the case before a non-empty load. A checked
     * item first gets the flag for its thumbnail path reset. The same index is then removed from
     * items and from the adapter, so both must stay aligned. Removing the last entry switches to
     * the empty panel.
     */
    public final void removeItem(int position)
    {
        PicItem item;

        if (adapter == null)
        {
            return;
        }

        item = (PicItem) items.get(position);

        if (item.isChecked())
        {
            //Reset this item's status to unchecked.
            PrefUtils.setFlag(item.getThumbnail(), getActivity(), true);
        }

        items.remove(position);
        adapter.removeItem(position);

        if (adapter.getItemCount() == 0)
        {
            setEmptyState(false);
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }
}
