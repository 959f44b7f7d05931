// Stands in for the SDK's text search (com.pspdfkit.document.search.TextSearch); only the member a dispatcher branch names. Its body is
// not in this build and no caller in it reaches that branch, so it refuses.
package com.pspdfkit.document.search;

public class TextSearch {
    public static void c(TextSearch target) {
        throw new UnsupportedOperationException("TextSearch.c is not in this build");
    }
}
