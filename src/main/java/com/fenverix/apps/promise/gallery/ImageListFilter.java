package com.fenverix.apps.promise.gallery;

import com.fenverix.apps.promise.PicItem;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

/**
 * Image file filter used to scan the WhatsApp profile pictures folder
 */
class ImageListFilter implements FilenameFilter {

	final FirstFragment fragment;
	final List items;

	ImageListFilter(FirstFragment fragment, List items) {
		this.fragment = fragment;
		this.items = items;
	}

	@Override
	public boolean accept(File dir, String s) {
		boolean accepted = false;
		// Accepts png, jpg and jpeg files whose names contain no '-'.
		if (!new File(dir, s).isDirectory() && (s.toLowerCase().endsWith(".png") || s
				.toLowerCase().endsWith(".jpg") || s.toLowerCase().endsWith(".jpeg")) && !s
				.contains("-")) {
			//Extract image information and store in image holder list
			PicItem item = new PicItem();
			// FirstFragment later splits this bare name at its dots into a folder name and an
			// extension.
			item.setPath(s);
			item.setThumbnail(dir + "/" + s);
			items.add(item);
			accepted = true;
		}
		return accepted;
	}
}
