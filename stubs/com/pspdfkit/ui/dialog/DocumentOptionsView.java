// Stands in for the view of the SDK's sharing and print dialogs: a title, the document's name, all pages or the current
// page, Cancel and a confirm button.
package com.pspdfkit.ui.dialog;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.pspdfkit.R;
import java.util.Collections;
import java.util.List;

final class DocumentOptionsView extends LinearLayout {
    final EditText name;
    private final RadioButton allPages;
    private final int currentPage;

    DocumentOptionsView(Context context, String title, String documentName, int currentPage, boolean allPagesChecked,
                        String confirm, java.util.function.Consumer<DocumentOptionsView> onConfirm, Runnable onCancel) {
        super(context);
        this.currentPage = currentPage;
        setOrientation(VERTICAL);
        int padding = Math.round(16 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        TextView heading = new TextView(context);
        heading.setText(title);
        heading.setTextSize(20);
        heading.setTypeface(Typeface.DEFAULT_BOLD);
        addView(heading);
        name = new EditText(context);
        name.setHint(R.string.pspdf__file_name);
        name.setInputType(InputType.TYPE_CLASS_TEXT);
        name.setSingleLine();
        name.setText(documentName);
        addView(name);
        RadioGroup pages = new RadioGroup(context);
        allPages = new RadioButton(context);
        allPages.setId(generateViewId());
        allPages.setText(R.string.pspdf__all_pages);
        RadioButton current = new RadioButton(context);
        current.setId(generateViewId());
        current.setText(context.getString(R.string.pspdf__page_with_number, currentPage + 1));
        pages.addView(allPages);
        pages.addView(current);
        pages.check(allPagesChecked ? allPages.getId() : current.getId());
        addView(pages);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(android.view.Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(R.string.pspdf__cancel);
        cancel.setOnClickListener(v -> onCancel.run());
        Button accept = new Button(context);
        accept.setText(confirm);
        accept.setOnClickListener(v -> onConfirm.accept(this));
        buttons.addView(cancel);
        buttons.addView(accept);
        addView(buttons);
    }

    /** The page indexes chosen: null for all pages. */
    List<Integer> getPages() {
        return allPages.isChecked() ? null : Collections.singletonList(currentPage);
    }
}
