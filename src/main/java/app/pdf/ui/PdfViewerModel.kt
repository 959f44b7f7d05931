package app.pdf.ui

/** What the viewer screen's toolbar and share dialog show of the open asset: its title. */
class PdfViewerModel(val title: String)
