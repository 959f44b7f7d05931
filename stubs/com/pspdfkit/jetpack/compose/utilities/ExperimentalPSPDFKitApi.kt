// Stand-in for the SDK's opt-in marker for its Compose API.
package com.pspdfkit.jetpack.compose.utilities

annotation class ExperimentalPSPDFKitApi
