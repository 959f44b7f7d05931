package font

/** Compose's font weight. */
typealias FontWeight = androidx.compose.ui.text.font.FontWeight
