// Stands in for the sign-in SDK's thread switcher under its shrunk name (g_2): a runs an action on the main thread.
package com.auth0.android.request.internal

interface g_2 {
    fun a(runnable: Runnable)
}
