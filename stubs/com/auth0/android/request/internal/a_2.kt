// Stand-in for the sign-in SDK's CommonThreadSwitcher under its shrunk name (a_2): c is the shared
// instance, made once around the default thread switcher.
package com.auth0.android.request.internal

import auth.RequestDefaults

class a_2(@JvmField val delegate: RequestDefaults) {
    companion object {
        @JvmField
        var c: a_2? = null
    }
}
