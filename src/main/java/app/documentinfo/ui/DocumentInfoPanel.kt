/*
 * Lays out the shared state's document info groups in a lazy list on a themed background, with an
 * action button over the bottom end. After each applied composition, it asks the state to update
 * itself.
 */
package app.documentinfo.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.pspdfkit.compose.theme.UiTheme
import com.pspdfkit.internal.documentinfo.DocumentInfoDimens
import com.pspdfkit.internal.documentinfo.DocumentInfoState

@Composable
internal fun DocumentInfoPanel(
  modifier: Modifier,
  state: DocumentInfoState,
  onClick: () -> Unit,
) {
  val context = LocalContext.current
  val dimens = DocumentInfoDimens(context, LocalDensity.current)
  val theme = UiTheme.colors.documentInfoColorScheme

  Box(
    modifier =
      Modifier
        .background(theme.backgroundColor),
  ) {
    // The caller's modifier goes to the list, not to the outer Box, which only carries the
    // background.
    LazyColumn(modifier = modifier) {
      DocumentInfoGroupList(
        groups = state.groups,
        state = state,
        context = context,
        dimens = dimens,
        colorScheme = theme,
      )
    }
    // Declared after the list, so the Box draws it on top.
    DocumentInfoFab(
      modifier = Modifier.align(Alignment.BottomEnd),
      state = state,
      onClick = onClick,
    )
  }
  // Runs after each applied composition, so the update comes after this frame has read the groups.
  SideEffect { state.update(context) }
}
