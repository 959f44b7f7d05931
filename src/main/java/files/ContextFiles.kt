/*
 * Both getters read the context on every access, so nothing is cached here.
 */
package files

import android.content.Context
import java.io.File

/** The app's own files and cache directories of [context]. */
class ContextFiles(@JvmField val context: Context) {
    val filesDir: File get() = context.filesDir
    val cacheDir: File get() = context.cacheDir
}
