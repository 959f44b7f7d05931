// Stands in for the SDK's preview of the inspector: a strip drawn in the creation controller's current colour,
// opacity and thickness.
package com.pspdfkit.ui.inspector.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.special_mode.controller.AnnotationCreationController;

public class AnnotationPreviewInspectorView extends View implements PropertyInspectorView {
    private final AnnotationCreationController controller;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AnnotationPreviewInspectorView(Context context, AnnotationCreationController controller) {
        super(context);
        this.controller = controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(controller.getColor());
        paint.setAlpha(Math.round(controller.getAlpha() * 255));
        paint.setStrokeWidth(controller.getThickness());
        canvas.drawLine(0, getHeight() / 2f, getWidth(), getHeight() / 2f, paint);
    }

    @Override
    public View getView() { return this; }
}
