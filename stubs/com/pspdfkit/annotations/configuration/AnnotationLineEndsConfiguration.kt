// Stands in for the SDK's line ends configuration of a tool: the line end styles offered.
package com.pspdfkit.annotations.configuration

import com.pspdfkit.annotations.LineEndType

interface AnnotationLineEndsConfiguration : AnnotationConfiguration {
    /**
     * Always every line end type in this stub; the SDK returns the list the tool's configuration
     * was built with.
     */
    fun getAvailableLineEnds(): List<LineEndType> = LineEndType.values().toList()
}
