// Stands in for the SDK's text search (com.pspdfkit.document.search.TextSearch); only the members dispatcher branches name. Their bodies are
// not in this build and no caller in it reaches those branches, so they refuse.
package com.pspdfkit.document.search;

public class TextSearch {
    public static void c(TextSearch target) {
        throw new UnsupportedOperationException("TextSearch.c is not in this build");
    }

    public static void b(TextSearch target, String query, SearchOptions options, emitters.ProgressEmitter emitter) {
        throw new UnsupportedOperationException("TextSearch.b is not in this build");
    }
}
