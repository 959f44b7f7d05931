// Stand-in for androidx.compose.runtime.saveable's rememberSaveable: remembered in the composition
// (no saved instance state here).
@file:JvmName("RememberSaveableKt")
package androidx.compose.runtime.saveable

import androidx.compose.runtime.remember

fun <T : Any> rememberSaveable(vararg inputs: Any?, init: () -> T): T = remember { init() }
