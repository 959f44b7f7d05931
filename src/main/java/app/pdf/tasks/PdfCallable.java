/*
 * Callable that runs one of three document operations with a stored receiver, argument and
 * boolean, chosen by kind: 0 for the XFDF formatter, 1 for d_2.a with save options, and any other
 * value for c_2.e. The called method's result is returned unchanged.
 */
package app.pdf.tasks;

import com.pspdfkit.document.DocumentSaveOptions;
import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.document.formatters.XfdfFormatter;
import com.pspdfkit.document.providers.DataProvider;
import com.pspdfkit.internal.model.d_2;
import com.pspdfkit.internal.views.page.i_2;
import com.pspdfkit.internal.views.page.subview.c_2;

import java.util.concurrent.Callable;

public final class PdfCallable implements Callable {

    public final int kind;

    public final Object target;
    public final Object arg;
    public final boolean flag;

    public PdfCallable(int kind, Object target, Object arg, boolean flag) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.flag = flag;
    }

    // Dispatches to one of several document operations selected by kind.
    @Override
    public final Object call() {
        Object receiver = this.target;
        boolean flag = this.flag;
        Object argument = this.arg;
        // Objects are cast only when call runs, so a kind that does not match the stored objects
        // fails with ClassCastException here, not at construction.
        switch (this.kind) {
            case 0:
                return XfdfFormatter.b((PdfDocument) receiver, (DataProvider) argument, flag);
            case 1:
                return d_2.a((d_2) receiver, (DocumentSaveOptions) argument, flag);
            default:
                return c_2.e((com.pspdfkit.internal.datastructures.a_2) receiver, (i_2.e_2) argument, flag);
        }
    }
}
