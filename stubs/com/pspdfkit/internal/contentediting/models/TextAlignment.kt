// Stands in for the SDK's text block alignments.
package com.pspdfkit.internal.contentediting.models

enum class TextAlignment { LEFT, CENTER, RIGHT }
