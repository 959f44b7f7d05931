// Stand-in for androidx.compose.ui.graphics.vector.ImageVector (held by the app's image cache).
package androidx.compose.ui.graphics.vector

class ImageVector
