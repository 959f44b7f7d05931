/*
 * Renders one row of a bookmark list and keeps its per-item state in Compose. The composable turns
 * the item dimensions into pixel sizes for the thumbnail and fills its text and image from three
 * launched effects: one loads the thumbnail through the list state, one pulls the page label,
 * preview text and thumbnail for the bookmark, and one starts a one-time highlight. The highlight
 * is a background colour animation whose finish listener clears the flag and reports back through
 * the highlight callback. The page label, dot and drag handle are tinted with the accent colour
 * when the bookmark sits on the list state's current page.
 */
package app.bookmarks.ui

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.pspdfkit.R
import com.pspdfkit.bookmarks.Bookmark
import com.pspdfkit.internal.bookmarks.BookmarkListState
import com.pspdfkit.internal.utilities.LocalizationUtils
import com.pspdfkit.internal.utilities.dpToPx
import java.util.Locale

/**
 * A single bookmark list entry: page thumbnail, bookmark name, preview text, page label
 * and the drag handle that is shown while editing.
 */
@Composable
internal fun BookmarkItemContent(
    bookmark: Bookmark,
    state: BookmarkListState,
    theme: BookmarkListItemStyling,
    isEditing: Boolean,
    isHighlighted: Boolean,
    onBookMarkHighlighted: () -> Unit,
    values: BookmarkItemDimensions,
    modifier: Modifier,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // Pixel sizes are computed once per composition instance, because remember has no keys, and
    // are passed to both thumbnail loads.
    val thumbnailWidthPx = remember { dpToPx(values.pageImageWidth, density) }
    val thumbnailHeightPx = remember { dpToPx(values.pageImageHeight, density) }
    // The page number handed to the string is one-based (page index 0 becomes 1), and 0 is passed
    // when the bookmark has no page index.
    val pageLabel: String = LocalizationUtils.getLocalizedString(
        context,
        R.string.pspdf__annotation_list_page,
        null,
        bookmark.pageIndex?.let { it + 1 } ?: 0,
    )
    // The computed label only seeds this state on first composition; later values arrive through
    // the metadata callback.
    var pageLabelText by remember { mutableStateOf(pageLabel) }
    var previewText by remember { mutableStateOf("") }
    var thumbnail by remember { mutableStateOf<Bitmap?>(null) }
    // Saveable so an in-progress highlight flag survives recreation of the composable's saved
    // state.
    var isHighlightedWithDelay by rememberSaveable { mutableStateOf(false) }
    val accentColor = theme.accentColor
    val highlightColor = if (isHighlightedWithDelay) {
        // Alpha 64/255 is about 0.25, so the highlight is a quarter-opacity wash of the accent
        // colour.
        Color(accentColor).copy(alpha = 64 / 255f)
    } else {
        val themeConfiguration = state.themeConfiguration
        // Without a theme configuration, the resting background falls back to white.
        if (themeConfiguration != null) Color(themeConfiguration.backgroundColor) else Color.White
    }

    // The colour moves linearly over 1000 ms. When each animation finishes, the flag is reset and
    // onBookMarkHighlighted is called, so turning the flag on leads back to the resting colour.
    val backgroundColor by animateColorAsState(
        targetValue = highlightColor,
        animationSpec = tween(
            durationMillis = 1000,
            easing = LinearEasing,
        ),
        label = "bookmark_item_color",
        finishedListener = {
            isHighlightedWithDelay = false
            onBookMarkHighlighted()
        },
    )

    // Keyed on whether the list is empty, so the thumbnail is requested again only when the list
    // flips between empty and non-empty.
    LaunchedEffect(state.bookmarks.isNotEmpty()) {
        thumbnail = state.updateBookmarkThumbnail(bookmark, thumbnailWidthPx, thumbnailHeightPx)
    }

    // Restarts for a new bookmark. This effect and the one above both write thumbnail, and
    // whichever finishes last wins.
    LaunchedEffect(bookmark) {
        updateBookmarkItemMetadata(
            state,
            bookmark,
            onPageLabelTextChanged = { pageLabelText = it },
            onPreviewTextChanged = { previewText = it },
            thumbnailWidth = thumbnailWidthPx,
            thumbnailHeight = thumbnailHeightPx,
            onThumbnailChanged = { thumbnail = it },
        )
    }

    // Runs once per composition instance, so isHighlighted is read only when the item first
    // appears; later changes to it do not start a highlight.
    LaunchedEffect(Unit) {
        if (isHighlighted) {
            isHighlightedWithDelay = true
        }
    }

    Box(
        modifier = modifier.background(backgroundColor),
    ) {
        Row(
            modifier = Modifier
                .heightIn(min = values.itemMinHeight)
                .padding(
                    start = values.itemHorizontalPadding,
                    top = values.itemVerticalPadding,
                    end = values.itemHorizontalPadding,
                    bottom = values.itemVerticalPadding,
                ),
        ) {
            // The image stays hidden while thumbnail is null and fades in once a bitmap arrives.
            AnimatedVisibility(visible = thumbnail != null) {
                thumbnail?.let {
                    Image(
                        bitmap = it.asImageBitmap(),
                        contentDescription = null,
                        modifier = Modifier.size(values.pageImageWidth, values.pageImageHeight),
                    )
                }
            }

            // The only weighted child in the row, so it takes all width left after the thumbnail
            // and the page column.
            Column(
                modifier = Modifier.weight(2f),
            ) {
                // Unnamed bookmarks fall back to the generic bookmark string.
                Text(
                    bookmark.name ?: stringResource(R.string.pspdf__bookmark),
                    modifier = Modifier.padding(top = values.itemSmallPadding),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.headlineSmall.copy(
                        color = Color(theme.defaultTextColor),
                        fontSize = values.titleFontSize,
                    ),
                )
                Text(
                    previewText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 5,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        color = Color(theme.defaultSubTextColor),
                        fontSize = values.subtitleFontSize,
                    ),
                )
            }

            // The page column is capped at the thumbnail height, so the label and handle never
            // make the row taller than the image.
            Column(
                modifier = Modifier.heightIn(min = values.itemMinHeight, max = values.pageImageHeight),
                horizontalAlignment = Alignment.End,
            ) {
                val currentPageIndex = state.currentPage
                // The page label of the bookmark on the current page uses the accent color.
                val pageColor = if (bookmark.pageIndex == currentPageIndex) accentColor else theme.defaultSubTextColor
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The dot's diameter is itemSmallPadding and it uses the same colour as the
                    // label.
                    AnimatedVisibility(visible = bookmark.pageIndex == currentPageIndex) {
                        Box(
                            modifier = Modifier
                                .padding(end = values.itemSmallPadding)
                                .size(values.itemSmallPadding)
                                .background(Color(pageColor), CircleShape),
                        )
                    }
                    // Locale.ROOT keeps the upper-casing independent of the device locale.
                    Text(
                        pageLabelText.uppercase(Locale.ROOT),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.headlineSmall.copy(
                            color = Color(pageColor),
                            fontSize = values.subtitleFontSize,
                        ),
                    )
                }

                val handleModifier = Modifier.wrapContentSize()
                handleModifier.testTag("Edit Bookmark Handle ${bookmark.name}")
                // Drag handle, only visible while editing.
                AnimatedVisibility(visible = isEditing, modifier = handleModifier) {
                    // The handle shares the label's tint, so it also turns to the accent colour on
                    // the current page.
                    Icon(
                        painterResource(theme.dragHandleIcon),
                        contentDescription = null,
                        tint = Color(pageColor),
                    )
                }
            }
        }
    }
}
