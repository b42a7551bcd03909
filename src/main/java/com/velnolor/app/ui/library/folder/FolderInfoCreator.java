/*
 * Lets Android rebuild FolderInfo objects through FolderInfo's parcel constructor and allocate
 * typed arrays of them.
 */
package com.velnolor.app.ui.library.folder;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ModelMappersKt;

public final class FolderInfoCreator implements Parcelable.Creator<FolderInfo> {
    @Override
    public final FolderInfo createFromParcel(Parcel source) {
        ModelMappersKt.requireParameterNotNull(source, "parcel");
        return new FolderInfo(source);
    }

    @Override
    public final FolderInfo[] newArray(int size) { return new FolderInfo[size]; }
}
