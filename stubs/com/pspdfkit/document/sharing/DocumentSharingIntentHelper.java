// Stands in for the SDK's sharing intent helper: intents of a share action for a file's type, and for plain text.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.content.Intent;
import android.webkit.MimeTypeMap;

public final class DocumentSharingIntentHelper {
    private DocumentSharingIntentHelper() {}

    public static Intent getShareIntent(Context context, ShareAction shareAction, String fileName) {
        int dot = fileName.lastIndexOf('.');
        String type = dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(dot + 1).toLowerCase(java.util.Locale.ROOT));
        return new Intent(shareAction.intentAction).setType(type != null ? type : "application/octet-stream");
    }

    public static Intent getShareTextIntent(String text) {
        return new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
    }
}
