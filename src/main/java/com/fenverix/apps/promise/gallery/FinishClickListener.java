/*
 * Handles the OK button of ImageListFragment.showDialog by finishing the fragment's host activity.
 */
package com.fenverix.apps.promise.gallery;

import android.content.DialogInterface;

class FinishClickListener implements DialogInterface.OnClickListener
{
    final ImageListFragment fragment;

    FinishClickListener(ImageListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int id)
    {
        fragment.getActivity().finish();
    }
}
