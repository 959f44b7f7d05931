// Stand-in for the SDK's annotation border styles.
package com.pspdfkit.annotations;

public enum BorderStyle { NONE, SOLID, DASHED, BEVELED, INSET, UNDERLINE }
