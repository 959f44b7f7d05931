package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.ShapeAnnotationConfiguration

/**
 * Implements configuration for [com.pspdfkit.annotations.ShapeAnnotation].
 */
internal class ShapeAnnotationConfigurationImpl(properties: AnnotationProperties) : AnnotationConfiguration(properties), ShapeAnnotationConfiguration
