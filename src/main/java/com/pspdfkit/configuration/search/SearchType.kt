package com.pspdfkit.configuration.search

/**
 * Selects how search results are presented in the viewer.
 */
public enum class SearchType {
    /**
     * Search results are highlighted inline.
     */
    INLINE,
    /**
     * Search is shown in a separate modular view.
     */
    MODULAR,
}
