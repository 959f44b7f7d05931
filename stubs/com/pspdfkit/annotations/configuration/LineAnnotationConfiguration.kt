// Stand-in for the SDK's configuration of the tools that draw lines with ends (line, polyline): a shape configuration with line ends.
package com.pspdfkit.annotations.configuration

interface LineAnnotationConfiguration : ShapeAnnotationConfiguration, AnnotationLineEndsConfiguration
