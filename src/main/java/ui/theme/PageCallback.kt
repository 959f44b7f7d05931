/*
 * Copies every page change the viewer reports into the shared int state, so the screen can reopen
 * a rebuilt viewer on that page.
 */
package ui.theme

import androidx.compose.runtime.MutableIntState
import com.pspdfkit.document.PdfDocument

/**
 * The viewer's page listener: keeps the page shown in [pageState], so a rebuilt viewer opens on
 * it. [pageIndex] is the page the screen was opened on.
 */
class PageCallback(val pageState: MutableIntState, val pageIndex: Int) : (PdfDocument, Int) -> Unit {
    override fun invoke(document: PdfDocument, page: Int) {
        // Writing intValue makes composables that read the state recompose.
        pageState.intValue = page
    }
}
