// Stand-in for the SDK's image source holder: its ImageSource is the image source under another name.
package com.pspdfkit.internal.document.image;

import android.net.Uri;

public final class ImageSources {
    private ImageSources() {}

    public static class ImageSource extends com.pspdfkit.internal.document.image.source.ImageSource {
        public ImageSource(Uri uri) { super(uri); }
    }
}
