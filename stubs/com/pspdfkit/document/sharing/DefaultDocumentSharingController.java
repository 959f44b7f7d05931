// Stands in for the SDK's default sharing controller: writes the shared content to the app's shared cache folder and
// hands its content URI to the share target's app with the target's action; once cancelled it hands nothing on.
package com.pspdfkit.document.sharing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.pspdfkit.document.processor.PdfProcessor;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class DefaultDocumentSharingController implements DocumentSharingController {
    private final Context context;
    private final ShareTarget shareTarget;
    private boolean cancelled;

    public DefaultDocumentSharingController(Context context, ShareTarget shareTarget) {
        this.context = context;
        this.shareTarget = shareTarget;
    }

    /**
     * Progress is dropped in this stub. The SDK's default controller shows it in a progress dialog
     * while the document is prepared.
     */
    @Override
    public void onProcessorProgress(PdfProcessor.ProcessorProgress progress) {}

    @Override
    public void cancelSharing() { cancelled = true; }

    void share(String fileName, byte[] data) {
        if (cancelled) return;
        File out = DocumentSharingProviderProcessor.getSharedFile(context, fileName);
        try {
            Files.write(out.toPath(), data);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Uri uri = DocumentSharingProviderProcessor.getContentUri(context, out);
        Intent intent = DocumentSharingIntentHelper.getShareIntent(context, shareTarget.getShareAction(), fileName)
                .setPackage(shareTarget.getPackageName()).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (shareTarget.getShareAction() == ShareAction.SEND) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setDataAndType(uri, intent.getType());
        }
        context.startActivity(intent);
    }
}
