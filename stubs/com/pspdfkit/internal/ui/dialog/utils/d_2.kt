// Stand-in for the SDK's dialog title holder under its shrunk name (com.pspdfkit.internal.ui.dialog.utils.d_2).
package com.pspdfkit.internal.ui.dialog.utils

class d_2(@JvmField val title: String)
