// Stands in for the SDK's text search options (com.pspdfkit.document.search.SearchOptions); a search is only handed them.
package com.pspdfkit.document.search;

public final class SearchOptions {
}
