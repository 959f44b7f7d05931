// Stand-in for the SDK's annotation base class: its type and the kinds the licence checks single out.
package com.pspdfkit.annotations;

public abstract class Annotation {
    public abstract AnnotationType getType();

    public boolean isMeasurement() { return false; }

    public boolean isSignature() { return false; }
}
