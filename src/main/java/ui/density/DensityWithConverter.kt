/*
 * Converts dp to packed Sp text units and back through the supplied FontScaleConverter, with
 * density and fontScale carried as data-class fields.
 */
package ui.density

import fontscale.FontScaleConverter
import textunit.TextUnitFactory

data class DensityWithConverter(
    override val density: Float,
    override val fontScale: Float,
    val converter: FontScaleConverter,
) : Density {

    // 4294967296L is the packed unit type of Sp
    override fun toSp(dp: Float): Long {
        return TextUnitFactory.pack(converter.convertDpToSp(dp), 4294967296L)
    }

    override fun toDp(sp: Long): Float {
        // Any unit other than Sp fails this check with IllegalStateException.
        check(TextUnitType.isSame(TextUnit.getType(sp), 4294967296L)) { "Only Sp can convert to Px" }
        return converter.convertSpToDp(TextUnit.getValue(sp))
    }
}
