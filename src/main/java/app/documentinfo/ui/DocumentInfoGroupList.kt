/*
 * Emits one lazy list entry per document info group: a title, then a tinted icon beside the
 * group's items, then a thin divider. Each group gets the theme tint from the shared state first.
 * A group is then left out entirely if it has no visible items in the current editing mode. Its
 * items are filtered through the same state and routed to one of two row composables by type.
 */
package app.documentinfo.ui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pspdfkit.compose.theme.DocumentInfoColorScheme
import com.pspdfkit.internal.documentinfo.DocumentInfoDimens
import com.pspdfkit.internal.documentinfo.DocumentInfoState
import com.pspdfkit.internal.documentinfo.applyThemeTint
import com.pspdfkit.internal.documentinfo.hasNoVisibleItems
import com.pspdfkit.internal.documentinfo.isHidden
import com.pspdfkit.internal.ui.documentinfo.DocumentInfoGroup
import com.pspdfkit.internal.ui.documentinfo.PageBindingItem

internal fun LazyListScope.DocumentInfoGroupList(
  groups: List<DocumentInfoGroup>,
  state: DocumentInfoState,
  context: Context,
  dimens: DocumentInfoDimens,
  colorScheme: DocumentInfoColorScheme,
) {
  items(groups.size) { index ->
    val group = groups[index]
    // Runs for every group before the visibility check, including groups that end up hidden.
    group.applyThemeTint(state)
    // A skipped group still takes up its lazy entry but emits nothing, not even a divider.
    if (!group.hasNoVisibleItems(context, state.isEditing())) {
      Column(
        modifier =
          Modifier
            // Group rows take clicks without reacting to them.
            .clickable {}
            .padding(
              start = dimens.groupPaddingStart,
              top = dimens.groupPaddingTop,
              end = dimens.groupPaddingEnd,
              bottom = dimens.groupPaddingBottom,
            )
            .fillMaxWidth(),
      ) {
        Text(
          text = group.title,
          color = colorScheme.groupTitleTextColor,
          fontSize = dimens.groupTitleTextSize,
        )
        Spacer(Modifier.height(dimens.groupTitleSpacing).fillMaxWidth())
        // The Box stacks the icon and the item column at its top start, so only the column's start
        // padding keeps the items clear of the icon.
        Box {
          Image(
            painter = painterResource(group.iconRes),
            contentDescription = null,
            modifier = Modifier.padding(start = dimens.iconPaddingStart).size(dimens.iconSize),
            colorFilter = ColorFilter.tint(colorScheme.groupIconColor),
          )
          Column(modifier = Modifier.padding(start = dimens.itemsPaddingStart)) {
            group.items.forEachIndexed { itemIndex, item ->
              if (!item.isHidden(state)) {
                // Page binding items get their own content composable; every other item type goes
                // through the generic row.
                if (item is PageBindingItem) {
                  DocumentInfoContent(item, state, dimens)
                } else {
                  DocumentInfoRow(item, state, dimens)
                }
                // itemIndex counts hidden items too; with three items, a spacer follows indexes 0
                // and 1 only, never index 2.
                if (group.items.size - 1 > itemIndex) {
                  Spacer(Modifier.height(dimens.itemSpacing))
                }
              }
            }
          }
        }
      }
      // Sits outside the padded Column, so it spans the full entry width; it follows every shown
      // group, including the last.
      Divider(
        modifier =
          Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(Color.LightGray),
      )
    }
  }
}
