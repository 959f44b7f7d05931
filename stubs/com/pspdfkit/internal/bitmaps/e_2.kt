// Stand-in for an SDK bitmap class under its shrunk name (bitmaps.e_2).
package com.pspdfkit.internal.bitmaps

interface e_2
