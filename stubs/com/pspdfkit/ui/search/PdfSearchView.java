// Stands in for the SDK's search view.
package com.pspdfkit.ui.search;

public interface PdfSearchView {}
