// Stands in for the SDK's submit-form action: the address the form's fields are sent to, the fields it names,
// and the flags of how they are sent.
package com.pspdfkit.annotations.actions;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

public class SubmitFormAction extends Action {
    /** How a submit-form action sends the fields (the PDF's submit-form flags). */
    public enum SubmitFormActionFlag {
        INCLUDE_EXCLUDE,
        INCLUDE_NO_VALUE_FIELDS,
        EXPORT_FORMAT,
        GET_METHOD,
        SUBMIT_COORDINATES,
        XFDF,
        INCLUDE_APPEND_SAVES,
        INCLUDE_ANNOTATIONS,
        SUBMIT_PDF,
        CANONICAL_FORMAT,
        EXCLUDE_NON_USER_ANNOTATIONS,
        EMBED_FORM
    }

    private final String uri;
    private final List<String> fieldNames;
    private final EnumSet<SubmitFormActionFlag> flags;

    public SubmitFormAction(String uri, List<String> fieldNames, EnumSet<SubmitFormActionFlag> flags, List<Action> subActions) {
        super(subActions);
        this.uri = uri;
        this.fieldNames = new ArrayList<>(fieldNames);
        this.flags = EnumSet.copyOf(flags);
    }

    public String getUri() { return uri; }

    /** The fully qualified names of the fields the action names. */
    public List<String> getFieldNames() { return new ArrayList<>(fieldNames); }

    public EnumSet<SubmitFormActionFlag> getFlags() { return EnumSet.copyOf(flags); }

    @Override
    public ActionType getType() { return ActionType.SUBMIT_FORM; }
}
