// Stands in for the SDK's text selection: the page it is on; parcelable, so a saved tool state keeps it.
package com.pspdfkit.datastructures;

import android.os.Parcel;
import android.os.Parcelable;

public final class TextSelection implements Parcelable {
    public final int pageIndex;

    public TextSelection(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Parcels the page alone; the SDK's selection also carries its text and range.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeInt(pageIndex); }

    public static final Creator<TextSelection> CREATOR = new Creator<TextSelection>() {
        @Override
        public TextSelection createFromParcel(Parcel source) { return new TextSelection(source.readInt()); }

        @Override
        public TextSelection[] newArray(int size) { return new TextSelection[size]; }
    };
}
