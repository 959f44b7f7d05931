/*
 * Single-method contract that takes two floats and a tolerance and reports whether they match;
 * each implementation decides how to compare.
 */
package com.pspdfkit.internal.annotations.shapes;

public interface ToleranceMatcher {

    boolean matches(float first, float second, float tolerance);

}
