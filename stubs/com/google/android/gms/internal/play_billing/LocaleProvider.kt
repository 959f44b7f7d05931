// Stand-in for a shrunk library helper in the play_billing bucket: the locale of the app's texts.
package com.google.android.gms.internal.play_billing

import java.util.Locale

object LocaleProvider {
    @JvmStatic
    fun current(): Locale = e0_2.y()
}
