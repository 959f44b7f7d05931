// Stand-in for androidx.compose.ui.text.TextLayoutResult: the laid-out text's input (its constraints) and its paragraphs.
package androidx.compose.ui.text

class TextLayoutResult(val layoutInput: TextLayoutInput, val multiParagraph: MultiParagraph)
