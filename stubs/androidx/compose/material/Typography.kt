// Stand-in for androidx.compose.material.Typography (the app's styles hang off it).
package androidx.compose.material

class Typography
