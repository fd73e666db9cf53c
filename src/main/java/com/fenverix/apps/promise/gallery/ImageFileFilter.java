/*
 * Filename filter used while listing the sent-images directory. For every entry it reports a
 * percentage to its ImageLoadTask. Each png, jpg or jpeg file becomes a PicItem holding its
 * modification date as path, its full path as thumbnail, and a checked flag read from shared
 * preferences under that path.
 */
package com.fenverix.apps.promise.gallery;

import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.utils.AppUtils;
import com.fenverix.apps.promise.utils.PrefUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

class ImageFileFilter implements FilenameFilter {

	final ImageLoadTask task;
	final long total;
	final ArrayList<PicItem> images;
	int count;

	ImageFileFilter(ImageLoadTask imageLoadTask, long total, ArrayList<PicItem> images) {
		this.task = imageLoadTask;
		this.total = total;
		this.images = images;
		this.count = 0;
	}

	@Override
	public boolean accept(File dir, String name) {
		boolean accepted = false;
		count++;
		// Count rises for every entry, directories included, matching the listFiles total. The
		// third of 12 entries gives 3*100/12 = 25.
		task.publishScanProgress((count * 100) / total);
		if (!new File(dir, name).isDirectory()
				&& (name.toLowerCase().endsWith(".png") || name.toLowerCase().endsWith(".jpg")
				|| name.toLowerCase().endsWith(".jpeg"))) {
			//Extract image information and store in image holder list
			try {
				PicItem item = new PicItem();

				final String imagePath = dir + "/" + name;
				File file = new File(imagePath);

				// Path carries a formatted date string here, not a file path.
				item.setPath(AppUtils.getDateFormat().format(file.lastModified()));
				item.setThumbnail(imagePath);

				final boolean value = PrefUtils.getFlag(imagePath, task.fragment.getActivity());
				item.setChecked(value);
				images.add(item);

				accepted = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return accepted;
	}
}
