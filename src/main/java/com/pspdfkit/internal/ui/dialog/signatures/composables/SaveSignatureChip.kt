package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pspdfkit.R
import com.pspdfkit.internal.ui.dialog.signatures.SaveSignatureChip

/**
 * A composable Chip used to mark a signature, that is to be created by the user in to be stored for future usage.
 *
 * @param visible a flag that defines if the save chip is visible or not
 * @param selected a flag that defines if the chip is selected or not
 * @param onSignatureSaveStateChange a callback that is called when the saving state of the chip is changed.
 * @param modifier the [Modifier] to be applied to the save signature chip.
 */
@Composable
internal fun SaveSignatureChip(
    visible: Boolean,
    selected: Boolean,
    onSignatureSaveStateChange: (Boolean) -> Unit,
    modifier: Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
    ) {
        Box {
            // The factory runs once, so later changes to selected are not pushed into the view;
            // only the click listener keeps it in sync.
            AndroidView(
                factory = { context ->
                    val saveSignatureChip = SaveSignatureChip(context)
                    saveSignatureChip.text = context.getString(R.string.pspdf__electronic_signature_save_signature)
                    saveSignatureChip.isSelected = selected
                    saveSignatureChip.setOnClickListener {
                        // The view flips its own selection state, so the UI reflects the tap
                        // before the caller reacts.
                        saveSignatureChip.isSelected = !saveSignatureChip.isSelected
                        // Reports the new state read back from the view, not the initial selected
                        // value.
                        onSignatureSaveStateChange(saveSignatureChip.isSelected)
                    }
                    saveSignatureChip
                },
            )
        }
    }
}
