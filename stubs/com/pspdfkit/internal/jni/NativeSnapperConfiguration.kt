// Stand-in for the engine's snapper settings: how near (PDF units) a point must be, and which points count.
package com.pspdfkit.internal.jni

import com.pspdfkit.utils.Size
import java.util.EnumSet

data class NativeSnapperConfiguration(val threshold: Size, val snapPointTypes: EnumSet<NativeSnapPointType>)
