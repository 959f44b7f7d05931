// Stand-in for the SDK's builder of the line tools' configuration: the shape properties plus line ends and their fill colour.
package com.pspdfkit.internal.annotations.configuration

import android.content.Context
import com.pspdfkit.annotations.configuration.AnnotationProperty
import com.pspdfkit.annotations.configuration.LineAnnotationConfiguration
import com.pspdfkit.ui.special_mode.controller.AnnotationTool

class LineAnnotationConfigurationBuilder(context: Context, annotationTool: AnnotationTool) :
    AnnotationConfigurationBuilder<LineAnnotationConfigurationBuilder>(context, annotationTool,
        AnnotationProperty.COLOR, AnnotationProperty.THICKNESS, AnnotationProperty.BORDER_STYLE, AnnotationProperty.FILL_COLOR,
        AnnotationProperty.LINE_ENDS, AnnotationProperty.LINE_ENDS_FILL_COLOR, AnnotationProperty.ANNOTATION_NOTE,
        AnnotationProperty.ANNOTATION_ALPHA) {

    fun build(): LineAnnotationConfiguration {
        applyDefaults()
        return object : AnnotationConfiguration(properties), LineAnnotationConfiguration {}
    }
}
