package com.pspdfkit.internal.annotations.configuration

import com.pspdfkit.annotations.configuration.NoteAnnotationConfiguration

/**
 * Implements configuration for [com.pspdfkit.annotations.NoteAnnotation].
 */
internal class NoteAnnotationConfigurationImpl(properties: AnnotationProperties) : AnnotationConfiguration(properties), NoteAnnotationConfiguration
