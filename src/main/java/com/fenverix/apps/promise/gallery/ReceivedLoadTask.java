/*
 * Loads ReceivedFragment's items in AsyncTask order. onPreExecute sets the shared
 * AppUtils.scanSucceeded flag and shows loading. doInBackground lists the images directory through
 * ReceivedFileFilter, then sorts newest first. onProgressUpdate shows a percentage. onPostExecute
 * checks the flag: it binds a FavoriteAdapter or the empty panel, or, if the directory was
 * missing, dismisses progress and shows the dialog whose OK finishes the activity.
 */
package com.fenverix.apps.promise.gallery;

import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;

import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.FavoriteAdapter;
import com.fenverix.apps.promise.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class ReceivedLoadTask extends AsyncTask
{
    final ReceivedFragment fragment;

    ReceivedLoadTask(ReceivedFragment fragment)
    {
        this.fragment = fragment;
    }

    private ArrayList scanReceived()
    {
        long max;
        File oDir;

        ArrayList results = new ArrayList();

        oDir = AppUtils.getWhatsAppImagesDir();

        // A missing directory clears scanSucceeded and leaves results empty, which sends
        // showResult to the dialog branch.
        if (!oDir.isDirectory() || !oDir.exists())
        {
            AppUtils.scanSucceeded = false;
        }
        else
        {
            //Get the list of all items.
            max = oDir.listFiles().length;

            // The total entry count, subdirectories included, is the progress denominator because
            // the filter runs once per entry. The filter adds items to results as a side effect,
            // and list()'s returned array is discarded.
            oDir.list(new ReceivedFileFilter(this, max, results));
        }

        return results;
    }

    //Lets the file filter publish progress, since publishProgress() is protected.
    void reportProgress(Long... values)
    {
        publishProgress(values);
    }

    protected String runLoad(String... uri)
    {
        fragment.items = scanReceived();

        // Runs inside doInBackground, so this message is requested before sorting starts.
        AppUtils.showProgress(fragment.getActivity(), fragment.getResources().getString(R.string.msg_lot_img));

        // Sorting newest first relies on ReceivedFileFilter having written each path in the same
        // date format that DateComparator parses.
        fragment.sortItems(fragment.items);

        return null;
    }

    protected void showResult(String result)
    {
        super.onPostExecute(result);

        // Both branches dismiss the progress dialog; only the found branch touches the grid or the
        // empty panel.
        if (AppUtils.scanSucceeded)
        {
            if (fragment.items.size() > 0)
            {
                //Hide the views for no items available.
                fragment.setEmptyState(true);

                fragment.layoutManager = new GridLayoutManager(fragment.getActivity(), 2);

                fragment.recyclerView.setHasFixedSize(true);
                fragment.recyclerView.setLayoutManager(fragment.layoutManager);

                fragment.adapter = new FavoriteAdapter(fragment.getActivity(), fragment.items, fragment.owner);

                fragment.recyclerView.setAdapter(fragment.adapter);
            }
            else
            {
                fragment.setEmptyState(false);
            }

            AppUtils.dismissProgress();
        }
        else
        {
            AppUtils.dismissProgress();

            fragment.showDialog();
        }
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
