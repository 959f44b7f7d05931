// Stand-in for androidx.compose.foundation.layout's PaddingValuesImpl under its shrunk name (F.o0_2).
package F

class o0_2(start: Float, top: Float, end: Float, bottom: Float) : m0_2(start, top, end, bottom)
