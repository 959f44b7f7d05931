/*
 * Forwards line-end, color, slider, font and border style callbacks to static apply methods of
 * AnnotationInspectorBindings. Each call passes the captured bindings, the items list and the
 * LineEndPair, then the view and the picked value. For line-end, color and slider events, an int
 * kind fixed at construction chooses which apply method runs. Font and border style events ignore
 * it. Because one instance implements all five listener interfaces, the same kind value is read
 * differently by each callback.
 */
package com.pspdfkit.internal.views.inspector;

import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView;
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView;

import java.util.List;

import lineends.LineEndPair;

public final class LineEndInspectorListener
    implements LineEndTypePickerInspectorView.LineEndTypePickerListener,
        ColorPickerInspectorView.ColorPickerListener,
        SliderPickerInspectorView.SliderPickerListener,
        FontPickerInspectorView.FontPickerListener,
        BorderStylePickerInspectorView.BorderStylePickerListener {

    public final int kind;
    public final AnnotationInspectorBindings owner;
    public final List items;
    public final LineEndPair source;

    /**
     * The list, pair and bindings are stored without copying or checks. The kind arrives last but
     * means nothing until a callback reads it.
     */
    public LineEndInspectorListener(
            AnnotationInspectorBindings annotationInspectorBindings,
            List arrayList,
            LineEndPair lineEndPair,
            int n) {
        this.kind = n;
        this.owner = annotationInspectorBindings;
        this.items = arrayList;
        this.source = lineEndPair;
    }

    /**
     * Every kind takes this path, since the kind is never read here.
     */
    @Override
    public final void onBorderStylePicked(
            BorderStylePickerInspectorView borderStylePickerInspectorView, BorderStylePreset borderStylePreset) {
        AnnotationInspectorBindings.applyBorderStyle(
                this.owner, this.items, this.source, borderStylePickerInspectorView, borderStylePreset);
    }

    @Override
    public final void onColorPicked(PropertyInspectorView inspectorView, int color) {
        List list;
        LineEndPair source;
        AnnotationInspectorBindings owner;

        // Kind 2 calls applyColor, 3 applyFillColor, 6 applyOutlineColor and 7
        // applyForegroundColor. Any other kind, such as 0, 1, 4 or 9, calls
        // applyLineEndsFillColor. So a listener built with kind 0 for the start picker would send
        // a color event to the line-ends fill setter.
        switch (this.kind) {
            case 2:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyColor(
                        owner, list, source, inspectorView, color);
                return;
            case 3:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyFillColor(
                        owner, list, source, inspectorView, color);
                return;
            case 6:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyOutlineColor(
                        owner, list, source, inspectorView, color);
                return;
            case 7:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyForegroundColor(
                        owner, list, source, inspectorView, color);
                return;
            default:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyLineEndsFillColor(
                        owner, list, source, inspectorView, color);
                return;
        }
    }

    @Override
    public final void onFontSelected(Font font) {
        AnnotationInspectorBindings owner;
        List list;
        LineEndPair source;

        // The only branch is default, so the font always reaches applyFont.
        switch (this.kind) {
            default:
                owner = this.owner;
                list = this.items;
                source = this.source;
                AnnotationInspectorBindings.applyFont(
                        owner, list, source, font);
                break;
        }
    }

    @Override
    public final void onLineEndTypePicked(
            LineEndTypePickerInspectorView lineEndTypePickerInspectorView,
            LineEndType lineEndType) {
        // Only kind 0 sets the line start type. Every other kind, for example 1, sets the line end
        // type with the same arguments.
        switch (this.kind) {
            case 0:
                AnnotationInspectorBindings.applyLineStartType(
                        this.owner, this.items, this.source, lineEndTypePickerInspectorView, lineEndType);
                return;
            default:
                AnnotationInspectorBindings.applyLineEndType(
                        this.owner, this.items, this.source, lineEndTypePickerInspectorView, lineEndType);
                return;
        }
    }

    @Override
    public final void onValuePicked(SliderPickerInspectorView inspectorView, int n) {
        AnnotationInspectorBindings owner;
        List items;
        LineEndPair lineEndPair;

        // Kind 4 calls applyThickness and kind 9 calls applyTextSize. Any other kind calls
        // applyAlpha with the raw slider int n.
        switch (this.kind) {
            case 4:
                owner = this.owner;
                items = this.items;
                lineEndPair = this.source;
                AnnotationInspectorBindings.applyThickness(
                        owner, items, lineEndPair, inspectorView, n);
                break;
            case 9:
                owner = this.owner;
                items = this.items;
                lineEndPair = this.source;
                AnnotationInspectorBindings.applyTextSize(
                        owner, items, lineEndPair, inspectorView, n);
                break;
            default:

                owner = this.owner;
                items = this.items;
                lineEndPair = this.source;
                AnnotationInspectorBindings.applyAlpha(
                        owner, items, lineEndPair, inspectorView, n);
                break;
        }
    }
}
