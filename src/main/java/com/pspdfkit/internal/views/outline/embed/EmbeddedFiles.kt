/*
 * Renders the embedded files of a document as a themed, scrollable list in which each row shows a
 * file's name and formatted size. Clicking a row passes that file to the caller's callback. If the
 * state has no files, or only an empty list, a centred message is shown instead. Nothing is drawn
 * at all until the state has a theme configuration.
 */
@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.views.outline.embed

import android.annotation.SuppressLint
import android.content.Context
import android.text.format.Formatter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import com.pspdfkit.R
import com.pspdfkit.document.files.EmbeddedFile

/**
 * A size of -1 yields the unknown-size string. Any other byte count, such as 2048, becomes a
 * short, locale-aware string with a unit.
 */
private fun formatFileSize(context: Context, fileSize: Long): String {
    return if (fileSize.toInt() == -1) {
        // The size wasn't provided.
        context.getString(R.string.pspdf__page_binding_unknown)
    } else {
        Formatter.formatShortFileSize(context, fileSize)
    }
}

@Composable
internal fun embeddedFilesContent(
    state: EmbeddedFilesState,
    onFileClick: (EmbeddedFile) -> Unit,
    modifier: Modifier
) {
    val context = LocalContext.current
    val embeddedFiles = state.embeddedFiles
    val themeConfiguration = state.themeConfiguration

    // A missing theme stops composition here, so no background or list appears in this pass.
    if (themeConfiguration == null) return

    // Every descendant Text, including those in fileRow, inherits the theme's default text colour
    // through this provider.
    CompositionLocalProvider(
        LocalTextStyle provides LocalTextStyle.current.copy(
            color = Color(themeConfiguration.defaultTextColor)
        )
    ) {
        // Padding comes before background, so the background fills only the area inside the
        // horizontal margins.
        Box(
            modifier = modifier
                .padding(
                    start = dimensionResource(id = R.dimen.pspdf__embedded_padding),
                    end = dimensionResource(id = R.dimen.pspdf__embedded_padding)
                )
                .background(Color(themeConfiguration.backgroundColor))
        ) {
            // Null and empty lists both fall through to the empty message.
            if (embeddedFiles != null && embeddedFiles.isNotEmpty()) {
                LazyColumn {
                    // Each item's size line is the size label, a colon, and the result of
                    // formatFileSize.
                    items(embeddedFiles) { embeddedFile ->
                        fileRow(
                            name = embeddedFile.fileName,
                            size =
                                "${context.getString(R.string.pspdf__size)}: ${
                                    formatFileSize(
                                        context,
                                        embeddedFile.fileSize
                                    )
                                }",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    onFileClick(embeddedFile)
                                }
                        )
                        // A divider follows every row, including the last one.
                        Divider()
                    }
                }
            } else {
                Text(
                    text = context.getString(R.string.pspdf__embedded_files_empty),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Shows a name line above a size line, with vertical padding only. Width and click handling come
 * from the caller's modifier.
 */
@Composable
fun fileRow(name: String, size: String, modifier: Modifier) {
    Box(modifier = modifier) {
        Column(
            modifier = Modifier.padding(
                top = dimensionResource(
                    id =
                    R.dimen
                        .pspdf__embedded_item_padding
                ),
                bottom = dimensionResource(
                    id =
                    R.dimen
                        .pspdf__embedded_item_padding
                )
            )
        ) {
            Text(text = name)
            // The size text is drawn at 40% alpha of the inherited text colour, so it appears
            // dimmer than the name.
            Text(
                text = size,
                color =
                LocalTextStyle.current.color.copy(alpha = 0.4f)
            )
        }
    }
}
