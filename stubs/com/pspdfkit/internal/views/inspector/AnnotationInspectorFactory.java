// Stands in for the SDK's editing inspector's per-annotation steps: each writes one picked value into
// one annotation (colours, line ends, and the properties the public annotation classes have no setter
// for here, kept in the annotation's property map under the keys below).
package com.pspdfkit.internal.views.inspector;

import androidx.core.util.Pair;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.LineAnnotation;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.RedactionAnnotation;
import kotlin.Unit;
import kotlin.jvm.internal.B_2;

public class AnnotationInspectorFactory {
    public static final int TEXT_COLOR = 21;
    public static final int TEXT_SIZE = 22;
    public static final int FONT = 23;
    public static final int MEASUREMENT_CONFIGURATION = 29;
    public static final int MEASUREMENT_PRECISION = 30;

    static void setProperty(Annotation annotation, int key, Object value) {
        annotation.getInternal().getProperties().setProperty(key, value);
    }

    public static Object applyColor(int color, Annotation annotation) {
        annotation.setColor(color);
        return Unit.INSTANCE;
    }

    public static Object applyFillColor(int color, Annotation annotation) {
        annotation.setFillColor(color);
        return Unit.INSTANCE;
    }

    /** Only redactions have an outline colour. */
    public static Object applyOutlineColor(int color, Annotation annotation) {
        if (annotation instanceof RedactionAnnotation) ((RedactionAnnotation) annotation).setOutlineColor(color);
        return Unit.INSTANCE;
    }

    public static Object applyTextColor(int color, Annotation annotation) {
        setProperty(annotation, TEXT_COLOR, color);
        return Unit.INSTANCE;
    }

    /** Sets a line's start, keeping its end; the state takes the line's new ends. */
    public static Object applyLineStartType(LineEndType type, B_2 state, Annotation annotation) {
        if (annotation instanceof LineAnnotation) {
            LineAnnotation line = (LineAnnotation) annotation;
            line.setLineEnds(type, line.getLineEnds().second);
            state.a = line.getLineEnds();
        }
        return Unit.INSTANCE;
    }

    /** Sets a line's end, keeping its start; the state takes the line's new ends. */
    public static Object applyLineEndType(LineEndType type, B_2 state, Annotation annotation) {
        if (annotation instanceof LineAnnotation) {
            LineAnnotation line = (LineAnnotation) annotation;
            line.setLineEnds(line.getLineEnds().first, type);
            state.a = line.getLineEnds();
        }
        return Unit.INSTANCE;
    }

    /** A line start picked in the inspector: set on each edited line, the state taking its new ends. */
    public static Object onLineStartTypeSelected(AnnotationInspectorFactory factory, F1.b_2 session, LineEndType type, B_2 state) {
        session.a(new LineEndAnnotationFunction(type, state, 0));
        return Unit.INSTANCE;
    }

    /** A line end picked in the inspector: set on each edited line, the state taking its new ends. */
    public static Object onLineEndTypeSelected(AnnotationInspectorFactory factory, F1.b_2 session, LineEndType type, B_2 state) {
        session.a(new LineEndAnnotationFunction(type, state, 1));
        return Unit.INSTANCE;
    }

    static Pair<LineEndType, LineEndType> lineEnds(Annotation annotation) {
        return annotation instanceof LineAnnotation ? ((LineAnnotation) annotation).getLineEnds() : null;
    }
}
