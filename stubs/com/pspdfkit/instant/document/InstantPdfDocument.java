// Stands in for the SDK's instant (collaboration) document; nothing in this build makes one.
package com.pspdfkit.instant.document;

public interface InstantPdfDocument {
}
