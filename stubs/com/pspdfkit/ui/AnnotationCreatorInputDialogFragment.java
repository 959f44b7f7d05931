// Stand-in for the SDK's annotation-creator name dialog: only the key dispatch named; not in this build.
package com.pspdfkit.ui;

public class AnnotationCreatorInputDialogFragment extends androidx.fragment.app.DialogFragment {
    public static boolean dispatchDialogKey(AnnotationCreatorInputDialogFragment fragment, android.content.DialogInterface dialog, int keyCode, android.view.KeyEvent event) {
        throw new UnsupportedOperationException("AnnotationCreatorInputDialogFragment is not in this build");
    }
}
