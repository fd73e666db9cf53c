/*
 * Dialog button handler that finishes the activity hosting the given FirstFragment when the button
 * is pressed.
 */
package com.fenverix.apps.promise.gallery;

import android.content.DialogInterface;

/**
 * Exit the app listener
 */
class ExitClickListener implements DialogInterface.OnClickListener {

	final FirstFragment fragment;

	ExitClickListener(FirstFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		fragment.getActivity().finish();
	}
}
