// Stand-in for androidx.compose.ui.graphics.layer.GraphicsLayer under its shrunk name (v0.b_2): the layer a
// draw context records into; no member of it is called here.
package v0

class b_2
