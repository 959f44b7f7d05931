/*
 * Adapts four inspector picker listeners to one content editor. A picked color, font, line spacing
 * or font size is each passed, together with the editor, to its own static method of
 * contentediting.a_2. The adapter keeps no state beyond the editor reference.
 */
package inspector;

import com.pspdfkit.internal.views.contentediting.c_2;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.ContentEditingLineSpacingPickerView;
import com.pspdfkit.ui.inspector.views.FontPickerInspectorView;

public final class ContentEditingListener implements ColorPickerInspectorView.ColorPickerListener,
        FontPickerInspectorView.FontPickerListener, ContentEditingLineSpacingPickerView.LineSpacingPickerListener,
        FontPickerInspectorView.FontSizePickerListener
{
    public final c_2 contentEditor;
    
    public ContentEditingListener(final c_2 contentEditor) {
        this.contentEditor = contentEditor;
    }
    
    @Override
    public void onColorPicked(final PropertyInspectorView propertyInspectorView, final int n) {
        com.pspdfkit.internal.views.inspector.contentediting.a_2.d(this.contentEditor, propertyInspectorView, n);
    }
    
    @Override
    public void onFontSelected(final Font font) {
        com.pspdfkit.internal.views.inspector.contentediting.a_2.b(this.contentEditor, font);
    }
    
    @Override
    public void onLineSpacingSelected(final float n) {
        com.pspdfkit.internal.views.inspector.contentediting.a_2.c(this.contentEditor, n);
    }
    
    /**
     * This Integer overload goes to a_2.e rather than a_2.b like the Font overload, and a null
     * Integer is passed on unchanged.
     */
    @Override
    public void onFontSelected(final Integer n) {
        com.pspdfkit.internal.views.inspector.contentediting.a_2.e(this.contentEditor, n);
    }
}
