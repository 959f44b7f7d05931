// Stands in for the SDK's text input of the inspector: an edit field whose typed text is handed on.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import com.pspdfkit.ui.inspector.PropertyInspectorView;

public class TextInputInspectorView extends EditText implements PropertyInspectorView {
    public interface TextInputListener {
        void onValuePicked(TextInputInspectorView view, String value);
    }

    public TextInputInspectorView(Context context, String hint, String value, TextInputListener listener) {
        super(context);
        setHint(hint);
        setText(value);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { listener.onValuePicked(TextInputInspectorView.this, s.toString()); }
        });
    }

    @Override
    public View getView() { return this; }
}
