// Stand-in for the SDK's document info entry: a titled value of the document, maybe editable.
package com.pspdfkit.internal.ui.documentinfo;

import android.content.Context;

/**
 * Keeps the type, title, value and editable flag; getLabelValue returns the stored value and
 * ignores its Context.
 */
public class DocumentInfoItem {
    public enum DocumentInfoItemType {
        TITLE, AUTHOR, SUBJECT, PAGE_BINDING, KEYWORDS, CREATION_DATE, MODIFICATION_DATE, CREATOR, PRODUCER,
        NUMBER_OF_PAGES, FILE_SIZE
    }

    private final DocumentInfoItemType type;
    private final String title;
    private String value;
    private final boolean editable;

    public DocumentInfoItem(DocumentInfoItemType type, String title, String value, boolean editable) {
        this.type = type;
        this.title = title;
        this.value = value;
        this.editable = editable;
    }

    public DocumentInfoItemType getType() { return type; }

    public String getLabelTitle() { return title; }

    public String getLabelValue(Context context) { return value; }

    public void setLabelValue(String value) { this.value = value; }

    public boolean isEditable() { return editable; }
}
