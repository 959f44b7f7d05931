// Stands in for the SDK's annotation flags (PDF annotation flag bits).
package com.pspdfkit.annotations;

public enum AnnotationFlags {
    INVISIBLE, HIDDEN, PRINT, NOZOOM, NOROTATE, NOVIEW, READONLY, LOCKED, TOGGLENOVIEW, LOCKEDCONTENTS
}
