// Stand-in for the engine's kinds of snap points on a page.
package com.pspdfkit.internal.jni;

public enum NativeSnapPointType { END_POINT, MID_POINT }
