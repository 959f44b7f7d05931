// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter under a made-up name.
package fontscale

interface FontScaleConverter {
    fun convertDpToSp(dp: Float): Float
    fun convertSpToDp(sp: Float): Float
}
