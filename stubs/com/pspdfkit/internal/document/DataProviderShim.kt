// Stands in for the SDK's bridge from a data provider to the engine's data source or sink.
package com.pspdfkit.internal.document

import com.pspdfkit.document.providers.DataProvider
import com.pspdfkit.document.providers.WritableDataProvider

class DataProviderShim(val source: DataProvider) {
    constructor(provider: WritableDataProvider) : this(provider as DataProvider)

    /** The provider when the engine writes into it. */
    val provider: WritableDataProvider?
        get() = source as? WritableDataProvider

    /** All the provider's bytes. */
    fun readAll(): ByteArray = source.read(source.size, 0)
}
