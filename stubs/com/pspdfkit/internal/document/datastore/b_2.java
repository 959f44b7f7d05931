// Stands in for the SDK's document data store under its shrunk name (com.pspdfkit.internal.document.datastore.b_2), as a dispatcher
// branch hands it to PdfFragment; no member of it is called.
package com.pspdfkit.internal.document.datastore;

public class b_2 {
}
