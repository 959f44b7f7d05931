/*
 * Starts an outside flow from a context and reports how it ended through one of two callbacks.
 */
package app.launcher

import android.content.Context

/**
 * Starts an outside flow from a menu item (MenuActionRunner kind 1): [onCancel] runs when the flow
 * is left without a result, [onDone] when it ends with one.
 */
interface ActionLauncher {
    fun launch(context: Context, onCancel: () -> Any?, onDone: () -> Any?)
}
