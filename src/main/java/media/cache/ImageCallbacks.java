/*
 * Image load callbacks that report an error code, look up a DecodeResult by ImageKey and receive a
 * loaded bitmap with its metadata.
 */
package media.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageCallbacks {
    void onError(int errorCode);

    DecodeResult lookup(ImageKey resource);

    void onLoaded(ImageKey resource, Bitmap bitmap, Map metadata);
}
