// Stand-in for an SDK render options class under its shrunk name (rendering.options.d_2).
package com.pspdfkit.internal.rendering.options

interface d_2
