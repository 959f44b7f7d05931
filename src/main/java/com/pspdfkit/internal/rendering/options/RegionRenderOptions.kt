/*
 * Holds a pixel offset and full page size for rendering a page region.
 */
package com.pspdfkit.internal.rendering.options

import android.graphics.Point
import android.util.Size

data class RegionRenderOptions(val offset: Point = Point(0, 0), val fullPageSize: Size = Size(0, 0))
