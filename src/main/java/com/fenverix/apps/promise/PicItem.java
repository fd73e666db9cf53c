/*
 * Mutable bean for one image or folder row, holding a path, a display name, a thumbnail string and
 * a checked flag. MainActivity copies the path, name and thumbnail into FolderData.
 */
package com.fenverix.apps.promise;

public class PicItem {

	private String path;

	private String name;

	private String thumbnail;

	private boolean checked;

	public String getName() {
		return name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}

	public void setName(String name) {
		this.name =name;
	}

	public boolean isChecked() {
		return checked;
	}

	public String getPath() {
		return path;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	public String getThumbnail() {
		return thumbnail;
	}

}
