// Stand-in for androidx.compose.ui.text.MultiParagraph: the laid-out paragraphs' intrinsic measures.
package androidx.compose.ui.text

class MultiParagraph(val intrinsics: MultiParagraphIntrinsics)
