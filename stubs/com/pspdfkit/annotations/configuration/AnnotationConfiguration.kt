// Stand-in for the SDK's configuration of one annotation tool: the properties it offers and their defaults.
package com.pspdfkit.annotations.configuration

interface AnnotationConfiguration {
    fun getSupportedProperties(): Set<AnnotationProperty>

    fun getDefaultColor(): Int?

    fun getDefaultFillColor(): Int?

    fun getDefaultThickness(): Float?

    fun getDefaultAlpha(): Float?
}
