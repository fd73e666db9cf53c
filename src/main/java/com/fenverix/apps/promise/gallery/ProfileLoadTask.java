/*
 * Loads ProfileFragment's items in AsyncTask order. onPreExecute sets the shared
 * AppUtils.scanSucceeded flag and shows loading. doInBackground lists the profile-photo directory
 * through ProfileFileFilter, which reports progress back through reportProgress. onPostExecute
 * reads that flag: it binds a ListAdapter or the empty panel, or, if the directory was missing,
 * dismisses progress and shows the finishing dialog. The items are not sorted.
 */
package com.fenverix.apps.promise.gallery;

import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;

import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.ListAdapter;
import com.fenverix.apps.promise.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

class ProfileLoadTask extends AsyncTask
{
    final ProfileFragment fragment;

    ProfileLoadTask(ProfileFragment fragment)
    {
        this.fragment = fragment;
    }

    private ArrayList scanProfiles()
    {
        long max;
        File oDir;

        final ArrayList results = new ArrayList();

        oDir = AppUtils.getWhatsAppProfilePhotosDir();

        // A missing directory clears scanSucceeded and leaves results empty. showResult then takes
        // the dialog branch.
        if (oDir.isDirectory() && oDir.exists())
        {
            //Get the list of all items.
            max = oDir.listFiles().length;

            // The filter adds items to results as a side effect; the array that list() returns is
            // discarded.
            oDir.list(new ProfileFileFilter(this, max, results));
        }
        else
        {
            AppUtils.scanSucceeded = false;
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
        fragment.items = scanProfiles();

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

                fragment.adapter = new ListAdapter(fragment.getActivity(), fragment.items, fragment.owner);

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
