// Stand-in for the SDK's free text tool configuration: text size, font and resizing.
package com.pspdfkit.annotations.configuration

interface FreeTextAnnotationConfiguration : AnnotationTextSizeConfiguration, AnnotationTextResizingConfiguration
