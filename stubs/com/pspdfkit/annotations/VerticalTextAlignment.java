// Stand-in for the SDK's vertical text alignment of free-text annotations.
package com.pspdfkit.annotations;

public enum VerticalTextAlignment { TOP, CENTER, BOTTOM }
