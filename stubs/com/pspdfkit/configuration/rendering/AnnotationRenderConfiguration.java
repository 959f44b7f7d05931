// Stands in for the SDK's annotation render configuration (com.pspdfkit.configuration.rendering.AnnotationRenderConfiguration); renderers are only handed one.
package com.pspdfkit.configuration.rendering;

public final class AnnotationRenderConfiguration {
}
