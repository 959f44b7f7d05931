// Stand-in for an SDK render options class under its shrunk name (rendering.options.a_2).
package com.pspdfkit.internal.rendering.options

interface a_2
