// Stand-in for the SDK's Compose UI listeners: optional handlers for immersive mode and scrolling.
package com.pspdfkit.jetpack.compose.interactors

import com.pspdfkit.listeners.scrolling.ScrollState

class UiListener(
    val onImmersiveModeEnabled: ((Boolean) -> Unit)? = null,
    val onDocumentScroll: ((ScrollState) -> Unit)? = null,
)
