// Stand-in for the SDK's Compose fragment host lookup: the activity context the viewer is hosted in.
@file:JvmName("BookmarkHostKt")
package fragmenthost

import android.content.Context
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext

fun currentBookmarkHost(): Context = (currentComposer as ComposerImpl).consume(LocalContext)
