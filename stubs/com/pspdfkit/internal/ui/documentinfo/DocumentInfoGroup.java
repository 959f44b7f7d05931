// Stand-in for the SDK's document info section: a titled group of entries with an icon.
package com.pspdfkit.internal.ui.documentinfo;

import java.util.List;

/**
 * Keeps the kind, title, icon and entries as given; only the icon can change afterwards.
 */
public class DocumentInfoGroup {
    public enum DocumentInfoGroupKind { CONTENT, CHANGES, SIZE }

    private final DocumentInfoGroupKind groupKind;
    private final String title;
    private int iconRes;
    private final List<DocumentInfoItem> items;

    public DocumentInfoGroup(DocumentInfoGroupKind groupKind, String title, int iconRes, List<DocumentInfoItem> items) {
        this.groupKind = groupKind;
        this.title = title;
        this.iconRes = iconRes;
        this.items = items;
    }

    public DocumentInfoGroupKind getGroupKind() { return groupKind; }

    public String getTitle() { return title; }

    public int getIconRes() { return iconRes; }

    public void setIconRes(int iconRes) { this.iconRes = iconRes; }

    public List<DocumentInfoItem> getItems() { return items; }
}
