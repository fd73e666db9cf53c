/*
 * Shows a two-column grid of per-number picture folders. On each resume it first copies images
 * from the external profile-pictures directory into an app folder, one sub folder per number,
 * keeping numbered versions. It then scans that app folder and builds one PicItem per non-empty
 * sub folder, labelled with the contact name looked up for the number. The grid or an empty-state
 * text is shown depending on whether anything was found. The host activity must implement
 * FolderListListener and receives selections through notifyImageSelected, while a missing source
 * directory raises a dialog that finishes the activity.
 */
package com.fenverix.apps.promise.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenverix.apps.promise.FolderListListener;
import com.fenverix.apps.promise.PicItem;
import com.fenverix.apps.promise.R;
import com.fenverix.apps.promise.adapter.FolderAdapter;
import com.fenverix.apps.promise.contacts.ContactNameLookup;
import com.fenverix.apps.promise.utils.AppUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends Fragment {

	private static final String TAG = FirstFragment.class.getSimpleName();
	/**
	 * Replaced with a fresh list by each onResume before being handed to the adapter.
	 */
	List images = new ArrayList<PicItem>();
	private RecyclerView recyclerView;
	private FolderAdapter adapter;
	private GridLayoutManager gridLayoutManager;
	private TextView emptyText;
	private FolderListListener listener;

	public FirstFragment() {
		super();
	}

	/**
	 * Copy the profile pictures into the app folder, one sub folder per number
	 *
	 * @return the profile picture items found
	 */
	private List copyPicturesToAppFolder() {
		// add all the images found in the profile photos folder to List<PicItem>
		List<PicItem> picItems = new ArrayList<>();

		final File profilePicturesDir = AppUtils.getProfilePicturesDir();
		if (profilePicturesDir.isDirectory() && profilePicturesDir.exists()) {
			// The filter is used for its side effect: it appends a PicItem for each png, jpg or
			// jpeg file whose name has no '-'. The array that list returns is discarded.
			profilePicturesDir.list(new ImageListFilter(this, picItems));
			if (picItems.size() > 0) {
				//copy photos to local directory
				final File rootDir = AppUtils.getAppFolder(getActivity());
				if (!rootDir.exists()) {
					rootDir.mkdirs();
				}
				//for each picture item get the name and then copy it to the appDirectory
				for (int i = 0; i < picItems.size(); i++) {
					// The path holds the bare file name set by ImageListFilter, for example
					// "12345.jpg".
					final String fileName = picItems.get(i).getPath();
					// For "12345.jpg", ext is "jpg" and newName is "12345". If the name has no
					// dot, ext becomes "" because getNamePart swallows the index error.
					final String ext = AppUtils.getNamePart(fileName, true);
					final String newName = AppUtils.getNamePart(fileName, false);

					File newNameDir = new File(rootDir.getPath(), newName);
					if (!newNameDir.exists()) {
						newNameDir.mkdirs();
					}

					// The existing file count picks the next name. With two files already present,
					// outputFile is "2.jpg".
					int retCount = 0;
					String dirFiles[] = newNameDir.list();
					if (dirFiles != null) {
						retCount = dirFiles.length;
					}

					File fileSrc = new File(picItems.get(i).getThumbnail());
					final File outputFile = new File(newNameDir.getPath(), retCount + "." + ext);
					// An empty folder gets its first copy as "0.ext".
					if (retCount == 0) {
						compressToFile(picItems.get(i).getThumbnail(), outputFile);
					} else {
						Log.d(TAG, "image modified: "
								+ (fileSrc.lastModified() > outputFile.lastModified()));
						// if the src picture is updated after the last one copied, compress it
						// and add as the newest picture
						if (fileSrc.lastModified() > newNameDir.lastModified()) {
							// find version number
							final String name = outputFile.getName();
							// The version is read back from outputFile's name, which is retCount.
							// With two files present, version is 2 and the copy is written as
							// "3.jpg". Adding a file updates the folder's modification time, so a
							// source counts as changed only if it was modified after the last
							// write into that folder.
							final String newExt = AppUtils.getNamePart(name, true);
							int version = Integer.valueOf(AppUtils.getNamePart(name, false));
							final String versionName = (version + 1) + "." + newExt;
							final File newFile = new File(newNameDir.getPath(), versionName);
							compressToFile(picItems.get(i).getThumbnail(), newFile);
						}
					}
				}
			}
		} else {
			showNoFolderDialog();
		}
		// onResume ignores this result and rescans the app folder instead.
		return picItems;
	}

	/**
	 * Alert the user that a folder is missing
	 */
	private void showNoFolderDialog() {
		// The dialog cannot be cancelled, so its only way out is the OK button, which finishes the
		// activity.
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(R.string.dialog_message)
				.setCancelable(false).setPositiveButton(android.R.string.ok, new ExitClickListener(this));

		builder.create().show();
	}

	/**
	 * Builds one item per app-folder entry that lists at least one file. The number goes into
	 * name, the contact name (or the number itself) into path, and the first listed file into
	 * thumbnail. listFiles guarantees no order, so which file that is may vary.
	 */
	private List scanImageItems() {
		// scan the local folder for the per-number sub folders and build the grid items
		List<PicItem> images = new ArrayList<>();
		final File rootDir = AppUtils.getAppFolder(getActivity());
		if (rootDir.isDirectory() && rootDir.exists()) {
			File[] fList = rootDir.listFiles();
			final int len = fList.length;
			if (len > 0) {
				//for each item in the folder generate a display name and then display it in the
				// main view
				for (int i = 0; i < len; i++) {
					try {
						File[] tmpList = fList[i].listFiles();
						if (tmpList != null && tmpList.length > 0) {
							final PicItem item = new PicItem();
							// Try to lookup contact name for the number
							final ContactNameLookup contactName = new ContactNameLookup(getActivity());
							String name = contactName.lookupContactName(fList[i].getName());
							item.setName(fList[i].getName());
							item.setPath(name);
							item.setThumbnail(tmpList[0].getPath());
							images.add(item);
						}
					} catch (Exception e) {
						AppUtils.logMessage(TAG, e.getMessage());
						// Any exception stops the scan at that folder, keeping only the items
						// collected so far. logMessage has an empty body, so nothing is recorded.
						break;
					}
				}
			}
		}
		return images;
	}

	/*-------------------------------------------------
	*
	*  Helper methods
	*
	*-------------------------------------------------*/

	private void compressToFile(String sourcePath, File output) {
		// Decodes the whole source into a bitmap and re-encodes it as JPEG at quality 100,
		// whatever extension the output name has. A source that cannot be decoded writes nothing.
		Bitmap src = BitmapFactory.decodeFile(sourcePath);
		if (src == null) {
			return;
		}
		try (FileOutputStream os = new FileOutputStream(output)) {
			if (os != null) {
				src.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				src.recycle();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
			// A failed write deletes the partial output, so it does not inflate the file count
			// used for version names.
			output.delete();
		}
	}

	/**
	 * Uses views assigned in onCreateView, so it must not run before the view exists.
	 */
	private void setContentVisible(boolean show) {
		if (show) {
			recyclerView.setVisibility(View.VISIBLE);
			emptyText.setVisibility(View.GONE);
		} else {
			recyclerView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		}
	}

	/*-------------------------------------------------
	*
	*  Event Listeners
	*
	*-------------------------------------------------*/

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_first, container, false);

		emptyText = (TextView) rootView.findViewById(R.id.txtNoContent1);

		recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
		gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		recyclerView.setHasFixedSize(true);
		recyclerView.setLayoutManager(gridLayoutManager);

		return rootView;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException if the host does not implement FolderListListener.
		listener = (FolderListListener) context;
	}

	/**
	 * Forwards a selection to the host activity; a null list is ignored.
	 */
	public void notifyImageSelected(List<PicItem> item, int position) {
		if (item != null) {
			listener.onFoldersLoaded(item, position);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// copy new pictures, then load the adapter
		copyPicturesToAppFolder();
		images = scanImageItems();
		if (images.size() > 0) {
			setContentVisible(true);
			// A new adapter is built on every resume over the freshly scanned list.
			adapter = new FolderAdapter(getActivity(), images, this);
			recyclerView.setAdapter(adapter);
		} else {
			setContentVisible(false);
		}
	}
}
