package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.StampAnnotationConfiguration

/**
 * Implements configuration for [com.pspdfkit.annotations.StampAnnotation].
 */
internal class StampAnnotationConfigurationImpl(properties: AnnotationProperties) : AnnotationConfiguration(properties), StampAnnotationConfiguration
