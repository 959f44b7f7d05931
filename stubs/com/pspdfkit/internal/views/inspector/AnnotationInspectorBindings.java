// Stands in for the SDK's inspector of the selected annotations: builds the pickers for them (each wired
// through the first commit's inspector listeners) and writes a picked value into every selected annotation,
// each property change handed to the edit listener as an undoable property edit.
package com.pspdfkit.internal.views.inspector;

import android.content.Context;
import android.graphics.Color;
import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationZIndexMove;
import com.pspdfkit.annotations.LineEndType;
import com.pspdfkit.annotations.RedactionAnnotation;
import com.pspdfkit.annotations.measurements.MeasurementPrecision;
import com.pspdfkit.annotations.measurements.MeasurementValueConfiguration;
import com.pspdfkit.internal.annotations.AnnotationHelper;
import com.pspdfkit.internal.undo.annotations.AnnotationPropertyChangeListener;
import com.pspdfkit.internal.undo.annotations.EditListener;
import com.pspdfkit.ui.fonts.Font;
import com.pspdfkit.ui.inspector.PropertyInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePickerInspectorView;
import com.pspdfkit.ui.inspector.views.BorderStylePreset;
import com.pspdfkit.ui.inspector.views.ColorPickerInspectorView;
import com.pspdfkit.ui.inspector.views.LineEndTypePickerInspectorView;
import com.pspdfkit.ui.inspector.views.SliderPickerInspectorView;
import com.pspdfkit.ui.inspector.views.TextInputInspectorView;
import com.pspdfkit.ui.inspector.views.TogglePickerInspectorView;
import com.pspdfkit.ui.inspector.views.ZIndexInspectorView;
import com.pspdfkit.undo.edit.annotations.AnnotationPropertyEdit;
import com.pspdfkit.undo.edit.annotations.AnnotationZIndexEdit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.B_2;
import lineends.LineEndPair;

public class AnnotationInspectorBindings extends AnnotationInspectorFactory implements F1.b_2 {
    static final List<Integer> COLORS = Arrays.asList(Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.WHITE);
    static final List<Integer> THICKNESSES = Arrays.asList(1, 2, 4, 8);
    static final List<Integer> TEXT_SIZES = Arrays.asList(10, 12, 18, 24);
    static final List<Integer> ALPHAS = Arrays.asList(25, 50, 75, 100);

    private final Context context;
    private final List<Annotation> annotations;
    private final AnnotationHelper store;
    private final EditListener editListener;

    public AnnotationInspectorBindings(Context context, List<Annotation> annotations, AnnotationHelper store, EditListener editListener) {
        this.context = context;
        this.annotations = new ArrayList<>(annotations);
        this.store = store;
        this.editListener = editListener;
    }

    /** The pickers for the selection: colour, fill, thickness, opacity, line ends for lines, layer for one annotation. */
    public List<PropertyInspectorView> createInspectorViews() {
        Annotation first = annotations.get(0);
        androidx.core.util.Pair<LineEndType, LineEndType> ends = lineEnds(first);
        LineEndPair pair = ends == null ? new LineEndPair(LineEndType.NONE, LineEndType.NONE) : new LineEndPair(ends.first, ends.second);
        List<PropertyInspectorView> views = new ArrayList<>();
        for (int kind : new int[] {0, 1, 3, 5}) views.add((PropertyInspectorView) new InspectorDeferredAction(this, pair, 0, kind).invoke());
        if (ends != null) {
            views.add(new LineEndTypePickerInspectorView(context, "Line start", Arrays.asList(LineEndType.values()), new LineEndInspectorListener(this, annotations, pair, 0)));
            views.add(new LineEndTypePickerInspectorView(context, "Line end", Arrays.asList(LineEndType.values()), new LineEndInspectorListener(this, annotations, pair, 1)));
        }
        if (annotations.size() == 1) views.add(new ZIndexInspectorView(context, "Layer", new MeasurementInspectorListener(0, this, first)));
        return views;
    }

    /** The editing session's step: the change run on each edited annotation, recorded. */
    @Override
    @SuppressWarnings("unchecked")
    public void a(Function1<Object, ?> change) { record(annotations, (Function1<Object, Object>) change); }

    /** Runs the change on every item, handing each property change on as an undoable edit. */
    private void record(List<?> items, Function1<Object, Object> change) {
        for (Object item : items) {
            Annotation annotation = (Annotation) item;
            AnnotationPropertyChangeListener previous = annotation.getInternal().getPropertyChangeListener();
            annotation.getInternal().setPropertyChangeListener((a, key, newValue, oldValue) -> {
                if (previous != null) previous.onAnnotationPropertyChange(a, key, newValue, oldValue);
                editListener.onEdit(new AnnotationPropertyEdit(a.getPageIndex(), a.getObjectNumber(), key, oldValue, newValue));
            });
            try {
                change.invoke(annotation);
            } finally {
                annotation.getInternal().setPropertyChangeListener(previous);
            }
        }
    }

    private static Function1<Object, Object> set(int key, Object value) {
        return annotation -> {
            setProperty((Annotation) annotation, key, value);
            return Unit.INSTANCE;
        };
    }

    private ColorPickerInspectorView colorPicker(String label, List<Annotation> items, LineEndPair source, int kind) {
        return new ColorPickerInspectorView(context, label, COLORS, new LineEndInspectorListener(this, items, source, kind));
    }

    private SliderPickerInspectorView slider(String label, List<Integer> steps, LineEndPair source, int kind) {
        return new SliderPickerInspectorView(context, label, steps, new LineEndInspectorListener(this, annotations, source, kind));
    }

    public static Object createColorInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.colorPicker("Color", owner.annotations, source, 2); }

    public static Object createFillColorInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.colorPicker("Fill color", owner.annotations, source, 3); }

    public static Object createOutlineColorInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.colorPicker("Outline color", owner.annotations, source, 6); }

    public static Object createThicknessInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.slider("Thickness", THICKNESSES, source, 4); }

    public static Object createTextSizeInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.slider("Text size", TEXT_SIZES, source, 9); }

    public static Object createAlphaInspector(AnnotationInspectorBindings owner, LineEndPair source, int index) { return owner.slider("Opacity", ALPHAS, source, 5); }

    public static void applyColor(AnnotationInspectorBindings owner, List items, LineEndPair source, PropertyInspectorView view, int color) {
        owner.record(items, new ImageResourceFunction(color, 0));
    }

    public static void applyFillColor(AnnotationInspectorBindings owner, List items, LineEndPair source, PropertyInspectorView view, int color) {
        owner.record(items, new ImageResourceFunction(color, 1));
    }

    public static void applyOutlineColor(AnnotationInspectorBindings owner, List items, LineEndPair source, PropertyInspectorView view, int color) {
        owner.record(items, new ImageResourceFunction(color, 2));
    }

    public static void applyForegroundColor(AnnotationInspectorBindings owner, List items, LineEndPair source, PropertyInspectorView view, int color) {
        owner.record(items, new ImageResourceFunction(color, 3));
    }

    /** Line ends are filled with the annotation's fill colour. */
    public static void applyLineEndsFillColor(AnnotationInspectorBindings owner, List items, LineEndPair source, PropertyInspectorView view, int color) {
        owner.record(items, new ImageResourceFunction(color, 1));
    }

    public static void applyLineStartType(AnnotationInspectorBindings owner, List items, LineEndPair source, LineEndTypePickerInspectorView view, LineEndType type) {
        owner.record(items, new LineEndAnnotationFunction(type, new B_2(), 0));
        source.start = type;
    }

    public static void applyLineEndType(AnnotationInspectorBindings owner, List items, LineEndPair source, LineEndTypePickerInspectorView view, LineEndType type) {
        owner.record(items, new LineEndAnnotationFunction(type, new B_2(), 1));
        source.end = type;
    }

    public static void applyThickness(AnnotationInspectorBindings owner, List items, LineEndPair source, SliderPickerInspectorView view, int value) {
        owner.record(items, annotation -> {
            ((Annotation) annotation).setBorderWidth(value);
            return Unit.INSTANCE;
        });
    }

    public static void applyTextSize(AnnotationInspectorBindings owner, List items, LineEndPair source, SliderPickerInspectorView view, int value) {
        owner.record(items, set(TEXT_SIZE, (float) value));
    }

    /** The slider gives percent. */
    public static void applyAlpha(AnnotationInspectorBindings owner, List items, LineEndPair source, SliderPickerInspectorView view, int percent) {
        owner.record(items, annotation -> {
            ((Annotation) annotation).setAlpha(percent / 100f);
            return Unit.INSTANCE;
        });
    }

    public static void applyFont(AnnotationInspectorBindings owner, List items, LineEndPair source, Font font) {
        owner.record(items, set(FONT, font));
    }

    public static void applyBorderStyle(AnnotationInspectorBindings owner, List items, LineEndPair source, BorderStylePickerInspectorView view, BorderStylePreset preset) {
        for (int kind = 0; kind < 3; kind++) owner.record(items, new BorderPresetAction(preset, kind));
    }

    public static Object updateBorderStyle(BorderStylePreset preset, Annotation annotation) {
        annotation.setBorderStyle(preset.getBorderStyle());
        return Unit.INSTANCE;
    }

    public static Object updateBorderEffect(BorderStylePreset preset, Annotation annotation) {
        annotation.setBorderEffect(preset.getBorderEffect());
        annotation.setBorderEffectIntensity(preset.getBorderEffectIntensity());
        return Unit.INSTANCE;
    }

    public static Object updateBorderDashArray(BorderStylePreset preset, Annotation annotation) {
        annotation.setBorderDashArray(preset.getDashArray());
        return Unit.INSTANCE;
    }

    /** Only redactions have an overlay text. */
    public static void applyOverlayText(AnnotationInspectorBindings owner, List items, TextInputInspectorView view, String text) {
        owner.record(items, annotation -> {
            if (annotation instanceof RedactionAnnotation) ((RedactionAnnotation) annotation).setOverlayText(text);
            return Unit.INSTANCE;
        });
    }

    public static void applyRepeatOverlayText(AnnotationInspectorBindings owner, List items, TogglePickerInspectorView view, boolean repeat) {
        owner.record(items, new RouteAction(repeat));
    }

    public static Object setRepeatOverlayText(Annotation annotation, boolean repeat) {
        if (annotation instanceof RedactionAnnotation) ((RedactionAnnotation) annotation).setRepeatOverlayText(repeat);
        return Unit.INSTANCE;
    }

    public static void setMeasurementConfiguration(AnnotationInspectorBindings owner, Annotation annotation, MeasurementValueConfiguration configuration) {
        owner.record(List.of(annotation), set(MEASUREMENT_CONFIGURATION, configuration));
    }

    /** A picked scale replaces the annotation's scale only when it differs. */
    public static void updateMeasurementConfiguration(AnnotationInspectorBindings owner, Annotation annotation, MeasurementValueConfiguration configuration) {
        if (annotation.getInternal().getProperties().get(MEASUREMENT_CONFIGURATION) != configuration) setMeasurementConfiguration(owner, annotation, configuration);
    }

    public static void applyMeasurementPrecision(AnnotationInspectorBindings owner, Annotation annotation, MeasurementPrecision precision) {
        owner.record(List.of(annotation), set(MEASUREMENT_PRECISION, precision));
    }

    /** Adds a picker to the list being built, when there is one (InspectorViewCallback's bindings kind). */
    public static Object addView(ArrayList<PropertyInspectorView> views, PropertyInspectorView view) {
        if (view != null) views.add(view);
        return Unit.INSTANCE;
    }

    /** Moves the annotation in its page's drawing order, handing the move on as an undoable edit. */
    public static void applyZIndexMove(AnnotationInspectorBindings owner, Annotation annotation, ZIndexInspectorView view, AnnotationZIndexMove move) {
        int page = annotation.getPageIndex();
        List<Annotation> onPage = owner.store.getAnnotations(page);
        int from = onPage.indexOf(annotation);
        int last = onPage.size() - 1;
        int to;
        switch (move) {
            case MOVE_TO_BACK: to = 0; break;
            case MOVE_BACKWARD: to = Math.max(0, from - 1); break;
            case MOVE_FORWARD: to = Math.min(last, from + 1); break;
            default: to = last; break;
        }
        if (from < 0 || from == to) return;
        owner.store.moveAnnotation(page, from, to);
        owner.editListener.onEdit(new AnnotationZIndexEdit(page, annotation.getObjectNumber(), from, to));
    }

    /** The deferred picker of a DeferredFloatAction of kind 0 for the line ends at a scale; its work is not in this build. */
    public static Object applyScale(AnnotationInspectorBindings owner, LineEndPair source, float scale) {
        throw new UnsupportedOperationException("AnnotationInspectorBindings.applyScale is not in this build");
    }
}
