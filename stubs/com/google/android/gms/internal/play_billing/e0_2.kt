// Stand-in for a shrunk library class (e0_2) whose static y() the app calls for the current locale.
package com.google.android.gms.internal.play_billing

import java.util.Locale

object e0_2 {
    @JvmStatic
    fun y(): Locale = Locale.getDefault()
}
