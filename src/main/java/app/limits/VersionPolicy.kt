/*
 * Picks a module copy from the versions that an IVersions reports, and returns the choice as a
 * SelectionResult.
 */
package app.limits

import android.content.Context

/** Chooses between the local and the remote copy of a module. */
interface VersionPolicy {
    fun selectModule(context: Context, moduleId: String, versions: IVersions): SelectionResult
}
