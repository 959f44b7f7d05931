// Stand-in for the SDK's magic ink tool handler (freehand drawing turned into shapes): the ink tool's stroke, matched on
// lift by the engine's shape detector; a stroke that matches a template becomes that shape (the SDK's ink shape
// converter), in the stroke's colour, width and alpha, else it stays ink.
package com.pspdfkit.internal.views.page.handler;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.InkAnnotation;
import com.pspdfkit.internal.annotations.shapedetector.InkShapeConverterKt;
import com.pspdfkit.internal.annotations.shapedetector.NativePointsAdapter;
import com.pspdfkit.internal.annotations.shapedetector.TemplateMatch;
import com.pspdfkit.internal.jni.NativeShapeDetector;
import com.pspdfkit.internal.specialMode.handler.AnnotationCreationHandler;

import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public class MagicInkModeHandler extends InkModeHandler {
    public MagicInkModeHandler(AnnotationCreationHandler handler, AnnotationToolVariant variant) {
        super(handler, variant);
    }

    @Override
    public AnnotationTool getAnnotationTool() { return AnnotationTool.MAGIC_INK; }

    @Override
    protected Annotation onStrokeFinished(InkAnnotation ink) {
        android.util.Pair<String, Integer> detected = new NativeShapeDetector().detectShape(new NativePointsAdapter(ink.getLines().get(0)));
        TemplateMatch match = new TemplateMatch(detected.first, detected.second);
        Annotation shape = InkShapeConverterKt.convert(ink, match.getTemplate());
        if (shape == null) return ink;
        shape.setColor(ink.getColor());
        shape.setBorderWidth(ink.getLineWidth());
        shape.setAlpha(ink.getAlpha());
        return shape;
    }
}
