/*
 * Creator that the Android parcel machinery calls to rebuild FolderData objects. Its untyped
 * interface methods delegate to typed helpers, which construct one object from a Parcel or
 * allocate an empty array.
 */
package com.fenverix.apps.promise;

import android.os.Parcel;
import android.os.Parcelable;

final class FolderDataCreator implements Parcelable.Creator{
        @Override
        public Object createFromParcel(Parcel source) {
        return parseFolderData(source);
    }

    public FolderData parseFolderData(Parcel source) {
        return new FolderData(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newFolderDataArray(size);
    }

    public FolderData[] newFolderDataArray(int size) {
        return new FolderData[size];
    }
}
