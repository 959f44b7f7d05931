// Stand-in for the SDK's document permission flags.
package com.pspdfkit.document;

/** In the order of the flags that the engine bridge reports (NativeDocument.getPermissions). */
public enum DocumentPermissions {
    ANNOTATIONS_AND_FORMS,
    FILL_FORMS,
    EXTRACT,
    PRINTING
}
