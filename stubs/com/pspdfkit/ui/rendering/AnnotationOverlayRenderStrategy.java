// Stands in for the SDK's annotation overlay render strategy: how an overlay view draws its annotation.
package com.pspdfkit.ui.rendering;

public interface AnnotationOverlayRenderStrategy {
    enum Strategy { AP_STREAM_RENDERING, PLATFORM_RENDERING }
}
