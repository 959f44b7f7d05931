package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.SignatureView
import com.pspdfkit.internal.utilities.ThemeUtils
import com.pspdfkit.signatures.Signature

/**
 * A composable signature item, which is consisting of [SignatureView].
 *
 * @param signature the given [Signature] to show
 * @param onSignatureClick the callback that will be notified about [signature] click.
 * @param onSignatureLongClick the callback that will be notified about [signature] long click.
 * @param selected a flag that indicates if this item is selected or not.
 * @param modifier the [Modifier] to be applied to the signature item.
 */
@Composable
internal fun SignatureItem(
    signature: Signature,
    onSignatureClick: () -> Unit,
    onSignatureLongClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier,
) {
    val context = LocalContext.current

    // Falls back to the translucent color when the theme does not define a selected item
    // background.
    val background = Color(
        ThemeUtils.getThemeAttributeData(
            context,
            R.attr.pspdf__signatureListSelectedItemBackground,
            R.color.pspdf__color_translucent,
        ),
    )

    // Click and long click are attached to the whole row, so the weighted signature view fills it
    // and receives no separate handlers.
    Row(
        modifier = modifier
            .combinedClickable(
                onClick = onSignatureClick,
                onLongClick = onSignatureLongClick,
            )
            .background(
                color = if (selected.not()) {
                    // Unselected items draw no background so the list's own background shows
                    // through.
                    Color.Transparent
                } else {
                    background
                },
            ),
    ) {
        // The factory captures the first signature only; a recomposition with a different
        // signature does not update the view.
        AndroidView(
            factory = { context ->
                val signatureView = SignatureView(context)
                signatureView.id = R.id.pspdf__signature_view
                signatureView.setSignature(signature)
                signatureView
            },
            modifier = Modifier.weight(1f).fillMaxHeight(),
        )
    }
}
