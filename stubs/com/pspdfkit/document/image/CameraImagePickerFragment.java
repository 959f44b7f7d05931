// Stand-in for the SDK's CameraImagePickerFragment: only the static q of a merged lambda is named; the
// camera picker is not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.document.image;

public class CameraImagePickerFragment {
    public static Object q(CameraImagePickerFragment fragment, android.content.Context context) {
        throw new UnsupportedOperationException("CameraImagePickerFragment is not in this build");
    }
}
