// Stand-in for androidx.compose.material.ExperimentalMaterialApi: the opt-in marker.
package androidx.compose.material

@RequiresOptIn
annotation class ExperimentalMaterialApi
