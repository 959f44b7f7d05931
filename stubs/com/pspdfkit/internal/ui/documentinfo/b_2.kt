// Stand-in for the SDK's document info outline search state under its shrunk name (documentinfo.b_2): a
// takes the new search term.
package com.pspdfkit.internal.ui.documentinfo

class b_2 {
    var searchTerm: String = ""
        private set

    fun a(term: String) {
        searchTerm = term
    }
}
