package com.pspdfkit.internal.utilities

/**
 * A singleton holder for the [StringProvider] interface.
 */
internal object StringProviderHolder {
    /**
     * The lazily created [StringProvider] instance.
     */
    private var provider: StringProvider? = null

    /*
    * Get the current provider if exist or create a new instance.
    */
    @JvmStatic
    @Synchronized
    fun getProvider(): StringProvider {
        // The method is synchronized, so concurrent first calls create only one instance.
        if (provider == null) {
            provider = UuidGenerator()
        }
        return provider!!
    }
}
