// Stands in for the SDK's print options: how annotations are printed.
package com.pspdfkit.document.printing;

public class PrintOptions {
    public enum AnnotationProcessingMode { FLATTEN, KEEP, DELETE }

    private final AnnotationProcessingMode mode;

    public PrintOptions(AnnotationProcessingMode mode) { this.mode = mode; }

    public AnnotationProcessingMode getAnnotationProcessingMode() { return mode; }
}
