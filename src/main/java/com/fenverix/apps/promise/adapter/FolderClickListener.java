package com.fenverix.apps.promise.adapter;

import android.view.View;

import com.fenverix.apps.promise.PicItem;

import java.io.File;
import java.util.List;

/**
 * On click, builds one PicItem per folder entry and hands the list to the fragment.
 */
class FolderClickListener implements View.OnClickListener{

    final int count;
    final PicItem photo;
    final File[] paths;
    /**
     * The list is shared with the adapter's bind and is cleared at each click, so it holds count
     * items.
     */
    final List results;
    final FolderAdapter adapter;
    final int row;

    FolderClickListener(FolderAdapter folderAdapter, int count, PicItem photo, File[] paths, List results, int row){

        adapter = folderAdapter;
        this.count = count;
        this.photo = photo;
        this.paths = paths;
        this.results = results;
        this.row = row;
    }
    @Override
    public void onClick(View v) {

        results.clear();
        // count equals paths.length, so the index stays in range.
        for (int i = 0; i < count; i++) {
            PicItem item = new PicItem();
            item.setPath(photo.getPath());
            // Each entry takes the folder item's path and name, with its own file as the
            // thumbnail.
            item.setThumbnail(paths[i].getPath());
            item.setName(photo.getName());

            results.add(item);
        }
        // The row index captured at bind time.
        adapter.listener.notifyImageSelected(results, row);
    }
}
