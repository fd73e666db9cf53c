/*
 * Loads FavoriteFragment's items following AsyncTask's order. onPreExecute marks the scan as found
 * and shows loading. doInBackground turns every preference key into an item and sorts them.
 * onProgressUpdate shows a percentage. onPostExecute builds the grid or the empty panel. It writes
 * straight into the fragment's package-private fields, so the fragment's views must exist by the
 * time onPostExecute runs.
 */
package com.fenverix.apps.promise.gallery;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.PhotoAdapter;
import com.fenverix.apps.promise.utils.AppUtils;
import com.fenverix.apps.promise.utils.PrefUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

class FavoriteLoadTask extends AsyncTask
{
    final FavoriteFragment fragment;

    FavoriteLoadTask(FavoriteFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Each preference key is taken as a file path. Each existing file becomes a checked PicItem
     * whose path is its modification time in the shared date format, which lets DateComparator
     * parse it back.
     */
    private ArrayList scanFavorites()
    {
        int counter;
        long max;
        SharedPreferences prefs;
        Set<? extends Map.Entry<String, ?>> entries;
        Map<String, ?> keyValues;
        Context context;

        context = fragment.getActivity();

        ArrayList results = new ArrayList();

        prefs = PrefUtils.getPrefs(context);

        keyValues = prefs.getAll();

        if (keyValues != null)
        {
            max = keyValues.size();

            counter = 0;

            entries = keyValues.entrySet();
            for (Map.Entry<String, ?> e : entries)
            {
                counter++;

                String filepath = e.getKey();
                // This is the percent of entries visited. counter*100 is computed as an int and
                // then divided as a long. For example, the 3rd of 12 entries gives 300/12 = 25.
                publishProgress(new Long[]{counter * 100 / max});

                //During the previous execution, the user may have deleted the file from the filesystem.
                //Before doing anything else, let's check if file exists first.
                File file = new File(filepath);

                if (file.exists())
                {
                    String filename = AppUtils.getDateFormat().format(file.lastModified());

                    PicItem item = new PicItem();
                    item.setPath(filename);
                    item.setThumbnail(filepath);
                    item.setChecked(true);

                    results.add(item);
                }
                else
                {
                    // A key whose file is gone gets no PicItem. It is passed to the same
                    // PrefUtils.setFlag call that removeItem uses to reset a checked item.
                    PrefUtils.setFlag(filepath, fragment.getContext(), true);
                }
            }
        }

        return results;
    }

    protected String runLoad(String... uri)
    {
        // Runs on the worker thread through doInBackground. It replaces fragment.items with a
        // fresh list and then sorts that list in place.
        fragment.items = scanFavorites();

        fragment.sortItems(fragment.items);

        return null;
    }

    protected void showResult(String result)
    {
        super.onPostExecute(result);

        // The adapter and layout manager are created only for a non-empty list, which is why
        // removeItem accepts a null adapter.
        if (fragment.items.size() > 0)
        {
            //Hide the views for no items available.
            fragment.setEmptyState(true);

            fragment.layoutManager = new GridLayoutManager(fragment.getActivity(), 2);

            fragment.recyclerView.setHasFixedSize(true);
            fragment.recyclerView.setLayoutManager(fragment.layoutManager);

            fragment.adapter = new PhotoAdapter(fragment.getActivity(), fragment.items, fragment.owner);

            fragment.recyclerView.setAdapter(fragment.adapter);
        }
        else
        {
            fragment.setEmptyState(false);
        }

        AppUtils.dismissProgress();
    }

    protected void showProgress(Long... values)
    {
        String message;
        Long value;

        value = values[0];

        message = fragment.getActivity().getResources().getString(R.string.msg_loading) + " " + value + "%";

        AppUtils.showProgress(fragment.getActivity(), message);
    }

    @Override
    protected Object doInBackground(Object... uri)
    {
        // Copies the varargs into a String[] for runLoad's typed signature; runLoad never reads
        // them.
        return runLoad(Arrays.copyOf(uri, uri.length, String[].class));
    }

    @Override
    protected void onPostExecute(Object result)
    {
        showResult((String) result);
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();

        fragment.showLoading();
    }

    @Override
    protected void onProgressUpdate(Object... values)
    {
        showProgress((Long[]) values);
    }
}
