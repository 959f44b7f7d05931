// Stand-in for the SDK's form editing handler of a page's special mode view: a text element is edited in a plain
// text field laid over its widget, the typed text set on the element (so written into its field through the engine).
package com.pspdfkit.internal.views.page.handler;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.widget.EditText;

import com.pspdfkit.forms.TextFormElement;
import com.pspdfkit.internal.views.page.PageView;
import com.pspdfkit.internal.views.page.SpecialModeView;
import com.pspdfkit.ui.overlay.OverlayLayoutParams;

public class FormModeHandler implements ModeHandler {
    private final com.pspdfkit.internal.specialMode.handler.FormModeDelegate formDelegate;
    private final android.content.Context context;
    private PageView page;
    private EditText editor;

    public FormModeHandler(com.pspdfkit.internal.specialMode.handler.FormModeDelegate formDelegate, android.content.Context context, com.pspdfkit.configuration.PdfConfiguration configuration) {
        this.formDelegate = formDelegate;
        this.context = context;
    }

    @Override
    public HandlerType getType() { return HandlerType.FORM_EDITING; }

    @Override
    public void attach(SpecialModeView specialModeView) {
        // Only a text element gets an editor in this stub, and any other form element gets
        // nothing. This is unlike the SDK, whose form editing also handles check boxes, radio
        // buttons and choice fields.
        if (!(formDelegate.getFormElement() instanceof TextFormElement)) return;
        TextFormElement element = (TextFormElement) formDelegate.getFormElement();
        page = specialModeView.getParentView();
        editor = new EditText(context);
        editor.setPadding(0, 0, 0, 0);
        editor.setText(element.getText());
        editor.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override public void afterTextChanged(Editable s) { element.setText(s.toString()); }
        });
        editor.setLayoutParams(new OverlayLayoutParams(element.getAnnotation().getBoundingBox(), OverlayLayoutParams.SizingMode.LAYOUT));
        page.addView(editor);
        editor.requestFocus();
    }

    @Override
    public boolean onSwitchTool() { return onExit(); }

    /** The text field is laid over the widget by the page's overlay. */
    @Override
    public void updateTransformation(Matrix pdfToViewTransformation) {}

    @Override
    public void draw(Canvas canvas) {}

    @Override
    public boolean onTouchEvent(MotionEvent event) { return false; }

    @Override
    public boolean onRecycle() { return onExit(); }

    /** The text field is taken off the page. */
    @Override
    public boolean onExit() {
        if (editor != null) page.removeView(editor);
        editor = null;
        return false;
    }
}
