// Stand-in for the SDK's page gesture handler type: what a page layer hands to the page's touch handling.
package com.pspdfkit.internal.views.utils.gestures;

public interface GestureHandler {}
