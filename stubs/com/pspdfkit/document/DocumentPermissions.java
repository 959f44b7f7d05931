// Stand-in for the SDK's document permission flags.
package com.pspdfkit.document;

public enum DocumentPermissions {
    ANNOTATIONS_AND_FORMS,
    FILL_FORMS,
    EXTRACT,
    PRINTING
}
