/*
 * Renders a Material floating action button holding a single Material3 icon drawn from a drawable
 * resource, and passes the click handler, modifier and container color straight through.
 */
package com.pspdfkit.internal.ui.dialog.signatures.composables

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

@Composable
@SuppressLint("UsingMaterialAndMaterial3Libraries")
fun SignatureActionButton(
    modifier: Modifier = Modifier,
    @DrawableRes labelRes: Int = 0,
    contentColor: Color = Color.Unspecified,
    containerColor: Color = Color.Unspecified,
    elevation: Float = 0f,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        backgroundColor = containerColor,
        elevation = FloatingActionButtonDefaults.elevation(defaultElevation = elevation.dp),
    ) {
        Icon(
            painter = painterResource(id = labelRes),
            contentDescription = "",
            tint = contentColor,
        )
    }
}
