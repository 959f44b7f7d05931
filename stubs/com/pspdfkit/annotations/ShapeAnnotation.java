// Stand-in for the SDK's base of shape annotations (square, circle, line).
package com.pspdfkit.annotations;

public abstract class ShapeAnnotation extends Annotation {
    protected ShapeAnnotation(int pageIndex) { super(pageIndex); }
}
