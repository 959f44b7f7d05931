/*
 * Declares one suspend entry point; implementations receive the context on every call.
 */
package app.action

import android.content.Context

interface ContextAction {
    /**
     * Suspending action that needs an Android Context.
     */
    suspend fun invoke(context: Context)
}
