// Stand-in for the SDK's gesture listener base whose every callback does nothing until overridden.
package com.pspdfkit.internal.views.utils.gestures;

public abstract class SimpleGestureListener extends GestureListener {
}
