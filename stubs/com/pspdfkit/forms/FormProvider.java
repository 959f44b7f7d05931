// Stands in for the SDK's form provider of a document: its fields, and resetting them, through the engine.
package com.pspdfkit.forms;

import com.pspdfkit.internal.jni.NativeDocument;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FormProvider {
    private final NativeDocument document;

    public FormProvider(NativeDocument document) { this.document = document; }

    public List<FormField> getFormFields() {
        List<FormField> fields = new ArrayList<>();
        for (String name : document.getFormFieldNames()) fields.add(new FormField(name, document));
        return fields;
    }

    /** Resets the given fields, or, when {@code exclude} is set, every field but the given ones. */
    public void resetFormFields(List<FormField> formFields, boolean exclude) {
        Set<String> given = new HashSet<>();
        for (FormField field : formFields) if (field != null) given.add(field.getFullyQualifiedName());
        for (String name : document.getFormFieldNames()) {
            if (given.contains(name) != exclude) document.resetFormField(name);
        }
    }
}
