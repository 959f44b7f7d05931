package com.pspdfkit.internal.ui.annotations

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable

object AnnotationListComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this spinner be passed straight as
     * AnimatedVisibility content; it never uses the scope.
     */
    val indicatorContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator()
    }
}
