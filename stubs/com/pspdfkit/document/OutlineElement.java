// Stand-in for the SDK's document outline element: a titled entry with its look, action, page label and children.
package com.pspdfkit.document;

import com.pspdfkit.annotations.actions.Action;
import java.util.ArrayList;
import java.util.List;

/**
 * Getters read the builder the element was built from; the title is fixed when the builder is
 * made, children default to an empty list, and setChildren stores a copy.
 */
public final class OutlineElement {
    private final Builder values;

    private OutlineElement(Builder values) { this.values = values; }

    public String getTitle() { return values.title; }

    public boolean isExpanded() { return values.expanded; }

    public int getColor() { return values.color; }

    public int getStyle() { return values.style; }

    public Action getAction() { return values.action; }

    public String getPageLabel() { return values.pageLabel; }

    public List<OutlineElement> getChildren() { return values.children; }

    public static final class Builder {
        private final String title;
        private boolean expanded;
        private int color;
        private int style;
        private Action action;
        private String pageLabel;
        private List<OutlineElement> children = new ArrayList<>();

        public Builder(String title) { this.title = title; }

        public Builder setExpanded(boolean expanded) { this.expanded = expanded; return this; }

        public Builder setColor(int color) { this.color = color; return this; }

        public Builder setStyle(int style) { this.style = style; return this; }

        public Builder setAction(Action action) { this.action = action; return this; }

        public Builder setPageLabel(String pageLabel) { this.pageLabel = pageLabel; return this; }

        public Builder setChildren(List<OutlineElement> children) { this.children = new ArrayList<>(children); return this; }

        public OutlineElement build() { return new OutlineElement(this); }
    }
}
