/*
 * Parcelable holder for a folder's path, name and thumbnail string, so that lists of folders can
 * travel inside a Bundle. MainActivity builds these from PicItem rows.
 */
package com.fenverix.apps.promise;

import android.os.Parcel;
import android.os.Parcelable;

public class FolderData implements Parcelable {

    public static final Creator CREATOR = new FolderDataCreator();

    public String path;
    public String name;
    public String thumbnail;

    public FolderData(String path,String name,String thumbnail){
        this.path=path;
        this.name = name;
        this.thumbnail = thumbnail;
    }

    /**
     * Reads the three strings in the same order that writeToParcel writes them. Changing one order
     * without the other would swap fields on the receiving side.
     */
    public FolderData(Parcel source) {
        path=source.readString();
        name=source.readString();
        thumbnail=source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
        dest.writeString(thumbnail);
    }


}
