/*
 * Action2 that runs one of ten document operations chosen by kind, passing a stored receiver and
 * two arguments. Kinds 0 to 8 each have a case, and any other value runs the signature call in the
 * default branch. The general constructor stores in target, firstArg, secondArg order, while the
 * two typed constructors fix kind to 4 or 5 and place their arguments where that case casts them.
 * Any result of the called method is dropped.
 */
package app.pdf.tasks;

import android.content.Context;
import android.net.Uri;
import android.widget.FrameLayout;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import com.pspdfkit.annotations.note.AnnotationStateChange;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.formatters.DocumentJsonFormatter;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.forms.SignatureFormElement;
import com.pspdfkit.instant.client.InstantJsonVersion;
import com.pspdfkit.internal.annotations.d_2;
import com.pspdfkit.internal.bitmaps.e_2;
import com.pspdfkit.internal.views.document.DocumentView;

import functions.Action2;

import java.io.OutputStream;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public final class PdfRunnable implements Action2 {

    /**
     * Kinds 0 to 8 match exactly; 9 or any other value, negatives included, reaches the default
     * branch.
     */
    public final int kind;

    public final Object target;
    public final Object firstArg;
    public final Object secondArg;

    public PdfRunnable(int kind, Object target, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.target = target;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    // Dispatches to one of several document operations selected by kind.
    @Override
    public final void run() {
        // Casts happen per case only when run executes, so a wrong type surfaces here as
        // ClassCastException rather than at construction.
        Object receiver = this.target;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (this.kind) {
            case 0:
                DocumentJsonFormatter.b((PdfDocument) receiver, (OutputStream) first, (InstantJsonVersion) second);
                return;
            case 1:
                Annotation annotation = (Annotation) first;
                AnnotationZIndexMove annotationZIndexMove = (AnnotationZIndexMove) second;
                d_2.c((d_2) receiver, annotation, annotationZIndexMove);
                return;
            case 2:
                Annotation changedAnnotation = (Annotation) first;
                AnnotationStateChange annotationStateChange = (AnnotationStateChange) second;
                d_2.n((d_2) receiver, changedAnnotation, annotationStateChange);
                return;
            case 3:
                Collection collection = (Collection) first;
                String key = (String) second;
                e_2.a((e_2) receiver, collection, key);
                return;
            case 4:
                String text = (String) second;
                OutputStream outputStream = (OutputStream) first;
                // The editor call takes the stream before the text, matching the kind-4
                // constructor, which puts the stream in firstArg and the text in secondArg.
                com.pspdfkit.internal.document.editor.d_2.c((com.pspdfkit.internal.document.editor.d_2) receiver,
                        outputStream, text);
                return;
            case 5:
                // Here the target field holds the PdfDocument while firstArg holds the redaction
                // object the call is made on, as the kind-5 constructor arranges.
                PdfDocument pdfDocument = (PdfDocument) receiver;
                Uri uri = (Uri) second;
                com.pspdfkit.internal.ui.redaction.b_2.u((com.pspdfkit.internal.ui.redaction.b_2) first, uri,
                        pdfDocument);
                return;
            case 6:
                FrameLayout frameLayout = (FrameLayout) first;
                DocumentView documentView = (DocumentView) second;
                com.pspdfkit.internal.views.a_2.r((com.pspdfkit.internal.views.a_2) receiver, frameLayout,
                        documentView);
                return;
            case 7:
                // Kinds 6 and 7 both call into the same a_2 receiver: 6 with a frame layout then
                // document view, 7 with a document view then context.
                DocumentView view = (DocumentView) first;
                Context context = (Context) second;
                com.pspdfkit.internal.views.a_2.k((com.pspdfkit.internal.views.a_2) receiver, view, context);
                return;
            case 8:
                FormField formField = (FormField) first;
                Set set = (Set) second;
                DocumentView.g((DocumentView) receiver, formField, set);
                return;
            default:
                // The default receiver is a SignatureFormElement, with the internal document and a
                // list as arguments.
                com.pspdfkit.internal.model.e_2 document = (com.pspdfkit.internal.model.e_2) first;
                List list = (List) second;
                com.pspdfkit.internal.signatures.ltv.a_2.b((SignatureFormElement) receiver, document, list);
                return;
        }
    }

    public PdfRunnable(com.pspdfkit.internal.document.editor.d_2 editor, OutputStream outputStream, String text) {
        this.kind = 4;
        this.target = editor;
        this.secondArg = text;
        this.firstArg = outputStream;
    }

    public PdfRunnable(com.pspdfkit.internal.ui.redaction.b_2 redaction, Uri uri, PdfDocument pdfDocument) {
        this.kind = 5;
        // Breaks the usual pattern: the redaction goes to firstArg and the document to target,
        // which is where case 5 reads them.
        this.firstArg = redaction;
        this.target = pdfDocument;
        this.secondArg = uri;
    }
}
