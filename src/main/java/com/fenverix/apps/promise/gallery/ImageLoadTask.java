/*
 * Background task that fills a SentFragment's items from the sent-images directory and then builds
 * its grid. onPreExecute shows the fragment's loading state. doInBackground scans through
 * ImageFileFilter and sorts the items, while the filter's progress appears as a percentage in the
 * shared progress dialog. onPostExecute shows the grid or the empty state, or a dialog if the
 * directory was missing, a failure signalled through AppUtils.scanSucceeded since the result
 * string is always null.
 */
package com.fenverix.apps.promise.gallery;

import android.os.AsyncTask;
import android.support.v7.widget.GridLayoutManager;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.MainAdapter;
import com.fenverix.apps.promise.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

/**
 * Loads the sent images in the background and shows them in the fragment's grid
 */
class ImageLoadTask extends AsyncTask<String, Long, String> {

	final SentFragment fragment;

	ImageLoadTask(SentFragment fragment) {
		this.fragment = fragment;
	}

	private ArrayList<PicItem> scanImages() {
		final ArrayList<PicItem> images = new ArrayList<>();
		final File dir = AppUtils.getSentImagesDir();
		if (dir.isDirectory() && dir.exists()) {
			// The total counts every entry, so progress reaches 100 on the last one the filter
			// sees.
			final long total = dir.listFiles().length;
			dir.list(new ImageFileFilter(this, total, images));
		} else {
			// onPostExecute reads this flag and then shows the fragment's dialog instead of the
			// grid.
			AppUtils.scanSucceeded = false;
		}
		return images;
	}

	// publishProgress is protected, so the file filter reports its progress through here
	void publishScanProgress(Long... values) {
		publishProgress(values);
	}

	@Override
	protected String doInBackground(String... strings) {
		fragment.items = scanImages();
		AppUtils.showProgress(fragment.getActivity(), fragment.getResources().getString(R.string.msg_lot_img));
		fragment.sortItems(fragment.items);
		return null;
	}

	@Override
	protected void onPostExecute(String s) {
		super.onPostExecute(s);
		if (AppUtils.scanSucceeded) {
			if (fragment.items.size() > 0) {
				fragment.setEmptyState(true);
				fragment.layoutManager = new GridLayoutManager(fragment.getActivity(), 2);
				fragment.recyclerView.setHasFixedSize(true);
				fragment.recyclerView.setLayoutManager(fragment.layoutManager);
				fragment.adapter = new MainAdapter(fragment.getActivity(), fragment.items,
						fragment.owner);
				fragment.recyclerView.setAdapter(fragment.adapter);
			} else {
				fragment.setEmptyState(false);
			}
			AppUtils.dismissProgress();
		} else {
			AppUtils.dismissProgress();
			fragment.showDialog();
		}
	}

	@Override
	protected void onProgressUpdate(Long... values) {
		// values[0] is the filter's percentage, so the message ends in something like "25%".
		String progressMessage = fragment.getActivity().getResources().getString(R.string.msg_loading)
				+ " " + values[0] + "%";
		AppUtils.showProgress(fragment.getActivity(), progressMessage);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.showLoading();
	}
}
