/*
 * Parcelable value pairing a folder name with its book count, compared and hashed on both fields.
 */
package com.velnolor.app.ui.library.folder;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.ModelMappersKt;

public final class FolderInfo implements Parcelable {

    public final String folderName;

    public final int folderSize;

    public FolderInfo(String folderName, int folderSize) {
        this.folderName = folderName;
        this.folderSize = folderSize;
    }

    /**
     * Reads fields in the same order writeToParcel writes them: string first, then int.
     */
    public FolderInfo(Parcel in) {
        ModelMappersKt.requireParameterNotNull(in, "parcel");
        String folderName = in.readString();
        int folderSize = in.readInt();

        // A null name from the parcel becomes the empty string, so equals and hashCode work on
        // restored objects.
        String str = folderName == null ? "" : folderName;
        this.folderName = str;
        this.folderSize = folderSize;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        ModelMappersKt.requireParameterNotNull(dest, "parcel");
        dest.writeString(folderName);
        dest.writeInt(folderSize);
    }

    @Override
    public final int describeContents() { return 0; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FolderInfo)) {
            return false;
        }
        FolderInfo info = (FolderInfo) o;
        if (!ModelMappersKt.areEqual(folderName, info.folderName)) {
            return false;
        }
        return folderSize == info.folderSize;
    }

    @Override
    public final int hashCode() {
        // For example, name "a" (hash 97) with size 5 gives 97 * 31 + 5 = 3012.
        return folderName.hashCode() * 31 + folderSize;
    }

    @Override
    public final String toString() {
        return "FolderInfo(folderName=" + folderName + ", folderSize=" + folderSize + ")";
    }

    /**
     * Android looks up this exact static field name to rebuild instances from a Parcel.
     */
    public static final FolderInfoCreator CREATOR = new FolderInfoCreator();
}
