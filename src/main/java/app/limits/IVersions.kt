/*
 * Version lookup for a module by id, which a VersionPolicy reads to choose which copy to load.
 */
package app.limits

import android.content.Context

/** The versions of a loadable module: the copy on the device and the one available remotely. */
interface IVersions {
    fun getLocalVersion(context: Context, moduleId: String): Int

    /** [noLocalVersion] is true when there is no local copy. */
    fun getRemoteVersion(context: Context, moduleId: String, noLocalVersion: Boolean): Int
}
