@file:SuppressLint("UsingMaterialAndMaterial3Libraries")

package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.SignatureEvent
import com.pspdfkit.internal.ui.dialog.signatures.composables.util.rememberStateList
import com.pspdfkit.signatures.Signature

/**
 * A composable view that shows a [signatures] list of [SignatureItem].
 *
 * @param signatures the given signatures to show
 * @param onSignatureEvent the callback that is notified about signature events.
 * @param isSelectionEnabled a flag that is defining if selection is enabled.
 *                           Depending on this flag usually we will change some specifics behaviors and views.
 * @param modifier the [Modifier] to be applied to the signature list.
 */
@Composable
internal fun SignatureList(
    signatures: List<Signature>,
    onSignatureEvent: (SignatureEvent) -> Unit,
    isSelectionEnabled: Boolean,
    modifier: Modifier,
) {
    val selectedSignatures = rememberStateList<Signature>()

    // Keyed on the flag, so the effect reruns only when selection mode turns on or off; turning it
    // on always starts from an empty selection and tells the caller.
    LaunchedEffect(isSelectionEnabled) {
        if (isSelectionEnabled) {
            selectedSignatures.clear()
            onSignatureEvent(SignatureEvent.SelectionCleared)
        }
    }
    Box(
        modifier = modifier,
    ) {
        if (signatures.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
            ) {
                itemsIndexed(signatures) { index, signature ->
                    // Toggles the signature while a selection is active, otherwise reports it as picked.
                    val onSignatureClick: () -> Unit =
                        remember(selectedSignatures, signature, onSignatureEvent) {
                            {
                                // A tapped signature already in the selection is removed, even if
                                // that empties the selection and ends selection mode.
                                if (selectedSignatures.contains(signature)) {
                                    selectedSignatures.remove(signature)
                                } else {
                                    // With an active selection a tap extends it; with none, the
                                    // tap picks the signature directly and no selection is made.
                                    if (selectedSignatures.isNotEmpty()) {
                                        selectedSignatures.add(signature)
                                    } else {
                                        onSignatureEvent(SignatureEvent.Selected(signature))
                                    }
                                }
                                // Sent on every tap, including a plain pick where the selection
                                // stays empty, and it passes the live list rather than a copy.
                                onSignatureEvent(SignatureEvent.SelectionChanged(selectedSignatures))
                            }
                        }
                    // Starts a selection with this signature if none is active yet.
                    val onSignatureLongClick: () -> Unit =
                        remember(selectedSignatures, signature, onSignatureEvent) {
                            {
                                // A long click only starts a selection; once one exists it does
                                // nothing, so adding more items goes through taps.
                                if (selectedSignatures.isEmpty()) {
                                    selectedSignatures.add(signature)
                                    onSignatureEvent(SignatureEvent.SelectionChanged(selectedSignatures))
                                }
                            }
                        }
                    SignatureItem(
                        signature = signature,
                        onSignatureClick = onSignatureClick,
                        onSignatureLongClick = onSignatureLongClick,
                        selected = selectedSignatures.contains(signature),
                        modifier =
                            Modifier.fillMaxWidth()
                                .height(dimensionResource(id = R.dimen.pspdf__signature_list_item_height))
                                .testTag("PSPDF_SIGNATURE_ITEM_$index"),
                    )
                    // Every item, including the last, is followed by a divider.
                    Divider()
                }
            }
        }

        // Shown only when the list is empty, so it and the column never render together.
        AnimatedVisibility(
            visible = signatures.isEmpty(),
            content = NoSignaturesComposables.noSignaturesContent,
            modifier = Modifier.align(Alignment.Center),
        )
    }
}
