// Stands in for the SDK's form field: its fully qualified name; reset sets its value back to the default in the
// document's engine.
package com.pspdfkit.forms;

public class FormField {
    private final String fullyQualifiedName;

    private final com.pspdfkit.internal.jni.NativeDocument document;

    public FormField(String fullyQualifiedName) { this(fullyQualifiedName, null); }

    public FormField(String fullyQualifiedName, com.pspdfkit.internal.jni.NativeDocument document) {
        this.fullyQualifiedName = fullyQualifiedName;
        this.document = document;
    }

    public void reset() { if (document != null) document.resetFormField(fullyQualifiedName); }

    public String getFullyQualifiedName() { return fullyQualifiedName; }
}
