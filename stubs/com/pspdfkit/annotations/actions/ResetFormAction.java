// Stands in for the SDK's reset-form action: the fields it names, and whether those are the ones reset or
// the ones left out.
package com.pspdfkit.annotations.actions;

import com.pspdfkit.document.PdfDocument;
import com.pspdfkit.forms.FormField;
import com.pspdfkit.internal.model.InternalDocument;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.u_2;
import java.util.ArrayList;
import java.util.List;

public class ResetFormAction extends Action {
    private final List<String> fieldNames;
    private final boolean excludeFormFields;

    public ResetFormAction(List<String> fieldNames, boolean excludeFormFields, List<Action> subActions) {
        super(subActions);
        this.fieldNames = new ArrayList<>(fieldNames);
        this.excludeFormFields = excludeFormFields;
    }

    public boolean shouldExcludeFormFields() { return excludeFormFields; }

    /** The fully qualified names of the fields the action names. */
    public List<String> getFieldNames() { return new ArrayList<>(fieldNames); }

    /** The document's fields that the action names; when it names none, every field (none if the flag excludes them). */
    public u_2<List<FormField>> getTargetFormFieldsAsync(PdfDocument document) {
        return new u_2<>(Single.fromCallable(() -> {
            List<FormField> targets = new ArrayList<>();
            for (FormField field : ((InternalDocument) document).getFormProvider().getFormFields()) {
                if (fieldNames.isEmpty() ? !excludeFormFields : fieldNames.contains(field.getFullyQualifiedName())) targets.add(field);
            }
            return targets;
        }));
    }

    @Override
    public ActionType getType() { return ActionType.RESET_FORM; }
}
