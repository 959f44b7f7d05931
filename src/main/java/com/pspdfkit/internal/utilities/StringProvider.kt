package com.pspdfkit.internal.utilities

/**
 * A [StringProvider] interface to provide strings.
 */
internal interface StringProvider {
    /**
     * The string this provider supplies.
     */
    val name: String
}
