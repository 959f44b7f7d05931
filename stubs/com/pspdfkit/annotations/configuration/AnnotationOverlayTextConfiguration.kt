// Stands in for the SDK's overlay text configuration of a tool (redaction).
package com.pspdfkit.annotations.configuration

interface AnnotationOverlayTextConfiguration : AnnotationConfiguration
