package viewcompat

import android.view.WindowInsets

/** The window insets a view is handed, as the compat layer passes them on. */
class InsetsSnapshot(@JvmField val insets: WindowInsets?)
