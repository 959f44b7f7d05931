package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.RedactionAnnotationConfiguration

/**
 * Implements configuration for [com.pspdfkit.annotations.redaction.RedactionAnnotation].
 */
internal class RedactionAnnotationConfigurationImpl(properties: AnnotationProperties) : AnnotationConfiguration(properties), RedactionAnnotationConfiguration
