// Stands in for Compose Material's swipe-to-dismiss directions.
package androidx.compose.material

enum class DismissDirection { StartToEnd, EndToStart }
