// Stand-in for the SDK's saved content-editing state: the page being edited and the text block open on it (none
// when no block is open); parcelable, so a saved tool state keeps it.
package com.pspdfkit.internal.contentediting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.UUID;

public final class ContentEditingInfo implements Parcelable {
    private final int pageIndex;
    private final UUID textBlockId;

    public ContentEditingInfo(int pageIndex, UUID textBlockId) {
        this.pageIndex = pageIndex;
        this.textBlockId = textBlockId;
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(pageIndex);
        dest.writeString(textBlockId == null ? null : textBlockId.toString());
    }

    public static final Creator<ContentEditingInfo> CREATOR = new Creator<ContentEditingInfo>() {
        @Override
        public ContentEditingInfo createFromParcel(Parcel source) {
            int pageIndex = source.readInt();
            String id = source.readString();
            return new ContentEditingInfo(pageIndex, id == null ? null : UUID.fromString(id));
        }

        @Override
        public ContentEditingInfo[] newArray(int size) { return new ContentEditingInfo[size]; }
    };
}
