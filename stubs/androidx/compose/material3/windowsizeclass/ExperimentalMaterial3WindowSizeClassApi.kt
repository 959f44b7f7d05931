// Stands in for androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi.
package androidx.compose.material3.windowsizeclass

@RequiresOptIn
annotation class ExperimentalMaterial3WindowSizeClassApi
