package com.fenverix.apps.promise.gallery;

import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;

import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

/**
 * This is a base class that has common methods.
 */
public class ImageListFragment extends Fragment
{
    /**
     * Each load task calls this from onPreExecute on the main thread, before its scan starts.
     */
    protected void showLoading()
    {
        // Each load counts as found until its scan finds its folder missing.
        AppUtils.scanSucceeded = true;
        AppUtils.showProgress(getActivity(), getActivity().getResources().getString(R.string.msg_loading));
    }

    protected void showDialog()
    {
        AlertDialog.Builder builder;

        builder = new AlertDialog.Builder(getActivity());
        // The dialog can't be cancelled, so OK is the only way out, and it finishes the activity.
        builder.setMessage(R.string.dialog_message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new FinishClickListener(this));

        builder.create().show();
    }

    /**
     * Sort descending by date.
     */
    protected void sortItems(ArrayList items)
    {
        // Lists of zero or one item are already in order. DateComparator places the newest date
        // first.
        if (items.size() > 1)
        {
            Collections.sort(items, new DateComparator(this));
        }
    }
}
