// Stand-in for androidx.compose.ui.res's StringResources_androidKt: the app's strings.
@file:JvmName("StringResources_androidKt")
package androidx.compose.ui.res

import androidx.compose.ui.platform.LocalContext

fun stringResource(id: Int): String = LocalContext.current.resources.getString(id)

fun stringResource(id: Int, vararg formatArgs: Any): String =
    LocalContext.current.resources.getString(id, *formatArgs)
