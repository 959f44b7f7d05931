// Stands in for the SDK's annotation copy-paste manager: whether annotations can be pasted, and pasting them at a page
// point.
package com.pspdfkit.internal.annotations.clipboard;

public interface CopyPasteManager {
    boolean canPaste();

    io.reactivex.rxjava3.core.Completable pasteAt(int pageIndex, android.graphics.PointF point);
}
