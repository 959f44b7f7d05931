// Stands in for androidx.core's ParcelCompat under its shrunk name (D6.c_2): C reads a parcelable with the class loader given.
package D6;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 {
    private c_2() {}

    @SuppressWarnings("unchecked")
    public static <T extends Parcelable> T C(Parcel parcel, ClassLoader loader) {
        return (T) parcel.readParcelable(loader);
    }
}
