// Stand-in for the SDK's password view: shown over the viewer for a password-protected document; its
// field's entry (done on the keyboard) goes to the submit listener.
package com.pspdfkit.ui;

import android.content.Context;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

public class PdfPasswordView extends LinearLayout {
    public interface OnPasswordSubmitListener {
        void onPasswordSubmit(PdfPasswordView view, String password);
    }

    private final EditText field;
    private OnPasswordSubmitListener listener;

    public PdfPasswordView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        field = new EditText(context);
        field.setHint("Password");
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (listener == null) return false;
            listener.onPasswordSubmit(this, field.getText().toString());
            return true;
        });
        addView(field);
    }

    public void setOnPasswordSubmitListener(OnPasswordSubmitListener listener) { this.listener = listener; }

    /** A wrong password: the field is emptied and says so. */
    public void showPasswordError() {
        field.setText("");
        field.setError("Wrong password");
    }
}
