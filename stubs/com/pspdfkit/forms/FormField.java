// Stands in for the SDK's form field: its fully qualified name; its value is read from and written into the
// document's engine, and reset sets it back to the default there.
package com.pspdfkit.forms;

public class FormField {
    private final String fullyQualifiedName;

    private final com.pspdfkit.internal.jni.NativeDocument document;

    public FormField(String fullyQualifiedName) { this(fullyQualifiedName, null); }

    public FormField(String fullyQualifiedName, com.pspdfkit.internal.jni.NativeDocument document) {
        this.fullyQualifiedName = fullyQualifiedName;
        this.document = document;
    }

    /** The value as text (a check box's: its on value or Off), or null without one. */
    public String getValue() { return document.getFormFieldValue(fullyQualifiedName); }

    public void setValue(String value) {
        try {
            document.setFormFieldValue(fullyQualifiedName, value);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public void reset() { if (document != null) document.resetFormField(fullyQualifiedName); }

    public String getFullyQualifiedName() { return fullyQualifiedName; }
}
