// Stands in for Compose Material's swipe-to-dismiss state.
package androidx.compose.material

enum class DismissValue { Default, DismissedToEnd, DismissedToStart }
