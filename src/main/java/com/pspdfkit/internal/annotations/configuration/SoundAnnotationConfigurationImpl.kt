package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.SoundAnnotationConfiguration

/**
 * Implements configuration for [com.pspdfkit.annotations.SoundAnnotation].
 */
internal class SoundAnnotationConfigurationImpl(properties: AnnotationProperties) : AnnotationConfiguration(properties), SoundAnnotationConfiguration
