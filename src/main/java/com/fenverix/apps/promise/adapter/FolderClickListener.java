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
    final int p;

    FolderClickListener(FolderAdapter folderAdapter, int Count, PicItem Photo, File[] Paths, List Result, int P){

        adapter = folderAdapter;
        count = Count;
        photo = Photo;
        paths = Paths;
        results = Result;
        p = P;
    }
    @Override
    public void onClick(View v) {

        results.clear();
        // count equals paths.length, so the index stays in range.
        for (int looper = 0; looper < count; looper++) {
            PicItem temp = new PicItem();
            temp.setPath(photo.getPath());
            // Each entry takes the folder item's path and name, with its own file as the
            // thumbnail.
            temp.setThumbnail(paths[looper].getPath());
            temp.setName(photo.getName());

            results.add(temp);
        }
        // p is the row index captured at bind time.
        adapter.listener.notifyImageSelected(results, p);
    }
}
