// Stand-in for the SDK's document-wide state of outline elements: all expanded, all collapsed, or each as the file stores it.
package com.pspdfkit.document;

public enum OutlineElementState { EXPANDED, COLLAPSED, STORED }
