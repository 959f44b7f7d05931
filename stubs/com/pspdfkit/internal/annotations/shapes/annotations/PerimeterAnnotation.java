// Stand-in for the SDK's perimeter measurement shape being drawn: a polyline shape with line ends
// (unscaled view coordinates) that becomes a polyline annotation measuring its summed length.
package com.pspdfkit.internal.annotations.shapes.annotations;

import com.pspdfkit.internal.annotations.shapes.ArrowLineShape;

public class PerimeterAnnotation extends PolylineShapeAnnotation<ArrowLineShape> {
    public PerimeterAnnotation(ArrowLineShape shape) { super(shape); }
}
