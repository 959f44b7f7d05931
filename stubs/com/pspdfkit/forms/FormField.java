// Stands in for the SDK's form field: its fully qualified name.
package com.pspdfkit.forms;

public class FormField {
    private final String fullyQualifiedName;

    public FormField(String fullyQualifiedName) { this.fullyQualifiedName = fullyQualifiedName; }

    public String getFullyQualifiedName() { return fullyQualifiedName; }
}
