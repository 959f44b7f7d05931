// Stand-in for androidx.compose.ui.text.MultiParagraphIntrinsics: the width of the text set on one line.
package androidx.compose.ui.text

class MultiParagraphIntrinsics(val maxIntrinsicWidth: Float)
