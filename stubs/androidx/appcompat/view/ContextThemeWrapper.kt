// Stand-in for AppCompat's ContextThemeWrapper: the platform's context theme wrapper.
package androidx.appcompat.view

import android.content.Context

open class ContextThemeWrapper(base: Context, themeResId: Int) : android.view.ContextThemeWrapper(base, themeResId)
