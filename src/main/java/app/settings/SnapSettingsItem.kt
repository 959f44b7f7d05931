/*
 * Composable list entry for snapping settings: toggles for snap to point and snap to self,
 * followed by the smart guides content when snap to self is on. Each toggle's change handler is
 * remembered against the values it captures, so it is rebuilt only when those values change.
 * Changes reach the caller through onUpdate.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import kotlinx.coroutines.CoroutineScope

class SnapSettingsItem(
  private val height: Dp,
  private val state: SettingsState,
  private val onUpdate: (SettingsOptions) -> Unit,
  private val scope: CoroutineScope,
  private val listState: LazyListState
) {

  @Composable
  operator fun invoke(item: LazyItemScope) {
    // height pads the column above and below, and its raw number, without the dp unit, is also
    // handed to each ToggleRow.
    Column(
      modifier = Modifier.padding(vertical = height)
    ) {
      val options = state.options
      val onSnapToPointChange = remember(onUpdate, state) { SettingsStateUpdater(onUpdate, state, 2) }
      ToggleRow(options.snapToPoint, R.string.pspdf__snap_to_point, height.value, false, onSnapToPointChange)
      Spacer(Modifier.height(24.dp))
      val onSnapToSelfChange = remember(onUpdate, state, scope, listState) {
        SnapToSelfUpdater(onUpdate, state, scope, listState)
      }
      ToggleRow(options.snapToSelf, R.string.pspdf__snap_to_self, height.value, false, onSnapToSelfChange)

      // The further snapping options are only shown while snapping to self is on.
      androidx.compose.animation.AnimatedVisibility(visible = options.snapToSelf) {
        SmartGuidesToggleContent(state, height.value, onUpdate)
      }
      // This spacer keeps 24 dp below the last shown row, whether or not the smart guides content
      // is visible.
      Spacer(Modifier.height(24.dp))
    }
  }
}
