// Stand-in for the SDK's document save options (nothing is saved here).
package com.pspdfkit.document;

public final class DocumentSaveOptions {}
