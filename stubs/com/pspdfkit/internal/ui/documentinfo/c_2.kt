// Stand-in for the SDK's document info search state under its shrunk name (documentinfo.c_2): a
// takes the new search term.
package com.pspdfkit.internal.ui.documentinfo

class c_2 {
    var searchTerm: String = ""
        private set

    fun a(term: String) {
        searchTerm = term
    }
}
