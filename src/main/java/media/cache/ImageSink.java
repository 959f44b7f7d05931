/*
 * Has the same shape as ImageCallbacks, except that the loaded callback also takes an int, where
 * ResourceLruCache passes the entry size.
 */
package media.cache;

import android.graphics.Bitmap;

import java.util.Map;

public interface ImageSink {
    void onError(int errorCode);

    DecodeResult lookup(ImageKey resource);

    void onLoadedWithFlags(ImageKey resource, Bitmap bitmap, Map metadata, int flags);
}
