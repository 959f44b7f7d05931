// Stands in for the SDK's anchor of a text block: its top-left point on the page (PDF coordinates).
package com.pspdfkit.internal.contentediting.models

import android.graphics.PointF

data class AnchorPoint(val point: PointF)
