/*
 * Draws one tab per signature creation mode, with an optional back icon before the tabs, and
 * reports the chosen mode through onTabSelected. The selected index lives in saveable state. A tab
 * click updates that index and then calls the callback. A launched effect also reports the mode at
 * the saved index on first composition, so the caller gets a mode even when no tabs are shown.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.pspdfkit.R
import com.pspdfkit.configuration.signatures.SignatureCreationMode

/**
 * The modifier parameter styles only the TabRow, while iconModifier styles the back icon.
 * onBackClick runs only when showBackIcon is true.
 */
@SuppressLint("UsingMaterialAndMaterial3Libraries")
@Suppress("LongMethod")
@Composable
internal fun ElectronicSignaturesTabs(
    signatureCreationModes: List<SignatureCreationMode>,
    backgroundColor: Color,
    indicatorColor: Color,
    tabColor: Color,
    onTabSelected: (SignatureCreationMode) -> Unit,
    modifier: Modifier = Modifier,
    showBackIcon: Boolean = false,
    backIconTint: Color,
    iconModifier: Modifier,
    onBackClick: () -> Unit,
) {
    // Index into signatureCreationModes, starting at 0 so the first mode is selected by default.
    // Because it is saveable, it is restored after the activity is recreated.
    val selectedTabState = rememberSaveable { mutableIntStateOf(0) }
    // With a single mode nothing is drawn, neither tabs nor back icon, but the effect below still
    // reports that one mode.
    if (signatureCreationModes.size > 1) {
        Row(
            modifier = Modifier.background(backgroundColor),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // clip comes before clickable, so the click feedback is bounded by the circle.
            if (showBackIcon) {
                Icon(
                    painter = painterResource(id = R.drawable.pspdf__ic_arrow_back),
                    contentDescription = "",
                    modifier = iconModifier
                        .background(backgroundColor)
                        .clip(CircleShape)
                        .clickable(onClick = onBackClick),
                    tint = backIconTint,
                )
            }
            // indicatorColor is passed as the content color, so it tints the selection indicator
            // and, by default, the tab labels.
            TabRow(
                selectedTabIndex = selectedTabState.intValue,
                modifier = modifier,
                backgroundColor = backgroundColor,
                contentColor = indicatorColor,
            ) {
                // Each tab's label and test tag use the mode's enum name, so the tag for a mode
                // named DRAW is PSPDFKIT_ELECTRONIC_TAB_DRAW.
                signatureCreationModes.forEachIndexed { index, signatureMode ->
                    Tab(
                        selected = selectedTabState.intValue == index,
                        onClick = {
                            selectedTabState.intValue = index
                            onTabSelected(signatureMode)
                        },
                        modifier = Modifier
                            .clip(CircleShape)
                            .indication(
                                remember { MutableInteractionSource() },
                                ripple(bounded = true, radius = Dp.Unspecified, color = tabColor),
                            )
                            .testTag("PSPDFKIT_ELECTRONIC_TAB_${signatureMode.name}"),
                        content = {
                            Text(text = signatureMode.name)
                        },
                    )
                }
            }
        }
    }

    // Reports the initially selected mode once when first composed.
    LaunchedEffect(Unit) {
        // Reads the saved index, so after recreation the restored mode is reported rather than the
        // first one.
        onTabSelected(signatureCreationModes[selectedTabState.intValue])
    }
}

/** The back icon's click, as the signature dialog's merged supplier runs it: the caller's callback. */
internal fun invokeOnBackClick(onBackClick: () -> Any?): Any? = onBackClick()
