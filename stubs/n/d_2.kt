// Stand-in for androidx.appcompat.view.ContextThemeWrapper under its shrunk name (n.d_2).
package n

import android.content.Context

class d_2(base: Context, themeResId: Int) : android.view.ContextThemeWrapper(base, themeResId)
