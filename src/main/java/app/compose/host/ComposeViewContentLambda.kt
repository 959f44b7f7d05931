package app.compose.host

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.tooling.CompositionData
import androidx.compose.runtime.tooling.LocalInspectionTables
import androidx.compose.ui.R
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

/**
 * Content hosted by the view. Kind 0 provides the Android composition locals around [content];
 * any other kind registers the composition with the inspection tables, starts the view's
 * event loops and then hosts the kind 0 content.
 */
internal fun ComposeViewContentLambda(
    kind: Int,
    holder: ComposeViewHolder,
    content: @Composable () -> Unit,
): @Composable () -> Unit =
    when (kind) {
        0 -> {
            {
                ProvideAndroidCompositionLocals(holder.view, content)
            }
        }

        else -> {
            {
                // The set is looked up on the view first, then on its parent view.
                @Suppress("UNCHECKED_CAST")
                val localRoots = holder.view.getTag(R.id.androidx_compose_ui_ComposeView_local_roots) as? MutableSet<CompositionData>
                    ?: (holder.view.parent as? View)?.getTag(R.id.androidx_compose_ui_ComposeView_local_roots) as? MutableSet<CompositionData>

                // With no set on the view or its parent, nothing is registered, parameter
                // information is not collected, and the inspection tables local is provided as
                // null.
                if (localRoots != null) {
                    localRoots.add(currentComposer.compositionData)
                    currentComposer.collectParameterInformation()
                }

                // Both loops are keyed on the view, so they restart only when the view changes and
                // are cancelled when this content leaves composition.
                LaunchedEffect(holder.view) {
                    holder.view.boundsEventLoop.run()
                }
                LaunchedEffect(holder.view) {
                    holder.view.eventLoop.run()
                }

                // The kind 0 content runs inside this provider, so it sees the same set or null.
                CompositionLocalProvider(
                    LocalInspectionTables provides localRoots,
                    ComposeViewContentLambda(0, holder, content),
                )
            }
        }
    }
