// Stand-in for the SDK's measurement scale: valueFrom of unitFrom on the page stands for valueTo of unitTo.
package com.pspdfkit.annotations.measurements

data class Scale(val valueFrom: Float, val unitFrom: UnitFrom, val valueTo: Float, val unitTo: UnitTo) {
    enum class UnitFrom(private val label: String) {
        IN("in"), MM("mm"), CM("cm"), PT("pt");

        override fun toString() = label
    }

    enum class UnitTo(private val label: String) {
        IN("in"), MM("mm"), CM("cm"), PT("pt"), FT("ft"), M("m"), YD("yd"), KM("km"), MI("mi");

        override fun toString() = label
    }
}
