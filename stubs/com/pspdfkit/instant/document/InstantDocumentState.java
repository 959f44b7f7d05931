// Stands in for the SDK's instant document sync state; nothing in this build makes one.
package com.pspdfkit.instant.document;

public enum InstantDocumentState {
}
