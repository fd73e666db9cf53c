/*
 * Shows a fixed set of folders in a two-column grid backed by GridAdapter. Unlike the other tabs,
 * it starts no background task. onCreateView turns the FolderData list from its arguments into
 * PicItems carrying name, path and thumbnail, and binds them at once. removeItem drops an entry
 * from the list and the adapter, and shows the empty text once none remain.
 */
package com.fenverix.apps.promise.gallery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenverix.apps.promise.FolderData;
import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.GridAdapter;

import java.util.ArrayList;

public class FolderFragment extends Fragment
{
    private static final String TAG = FolderFragment.class.getSimpleName();

    private GridLayoutManager layoutManager;
    private RecyclerView recyclerView;

    private GridAdapter adapter;

    /**
     * Cleared and rebuilt on each onCreateView, so recreating the view does not duplicate folders.
     */
    ArrayList items = new ArrayList();

    //View shown when there are no items.
    private TextView emptyView;

    private void setEmptyState(boolean isItemsAvailable)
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.

        View v = inflater.inflate(R.layout.fragment_first, container, false);

        emptyView = (TextView) v.findViewById(R.id.txtNoContent1);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        // The arguments must carry a parcelable list under this key. Each entry becomes one grid
        // cell, in list order and unsorted.
        ArrayList<FolderData> folderImageData = getArguments().getParcelableArrayList("folderImageData");

        items.clear();
        for (FolderData data : folderImageData)
        {
            PicItem item = new PicItem();
            item.setName(data.name);
            item.setPath(data.path);
            item.setThumbnail(data.thumbnail);

            items.add(item);
        }

        layoutManager = new GridLayoutManager(getActivity(), 2);

        recyclerView = (RecyclerView) v.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new GridAdapter(getActivity(), items, this);

        recyclerView.setAdapter(adapter);

        return v;
    }

    /**
     * Ignored until onCreateView has built the adapter. The same index is removed from items and
     * from the adapter so they stay aligned. Unlike the other tabs, no preference flag is touched
     * here.
     */
    public final void removeItem(int position)
    {
        if (adapter == null)
        {
            return;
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
