/*
 * Callback through which the host activity receives a loaded folder image list and its fragment
 * position.
 */
package com.fenverix.apps.promise;

import java.util.List;

public interface FolderListListener {
	public void onFoldersLoaded(List<PicItem> folderImages, int fragmentPos);
}
