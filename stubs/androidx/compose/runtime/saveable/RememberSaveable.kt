// Stand-in for androidx.compose.runtime.saveable: savers, and rememberSaveable, which remembers the value (no saved
// instance state is kept across process death here).
@file:JvmName("RememberSaveableKt")
package androidx.compose.runtime.saveable

import androidx.compose.runtime.remember

interface SaverScope {
    /** Only values a Bundle can hold can be saved. */
    fun canBeSaved(value: Any): Boolean =
        value is java.io.Serializable || value is android.os.Parcelable || value is CharSequence
}

class Saver<Original, Saveable : Any>(
    val save: SaverScope.(Original) -> Saveable?,
    val restore: (Saveable) -> Original?,
)

fun <Original, Saveable> listSaver(
    save: SaverScope.(Original) -> List<Saveable>,
    restore: (List<Saveable>) -> Original?,
): Saver<Original, Any> = @Suppress("UNCHECKED_CAST") Saver(save, { restore(it as List<Saveable>) })

/**
 * Inputs, saver and key are all ignored, so the value neither resets when the inputs change nor
 * survives activity recreation, as it does in the library.
 */
fun <T : Any> rememberSaveable(vararg inputs: Any?, saver: Saver<T, out Any>? = null, key: String? = null, init: () -> T): T =
    remember(init)
