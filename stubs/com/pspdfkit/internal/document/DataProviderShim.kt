// Stands in for the SDK's bridge from a data provider to the engine's data source or sink.
package com.pspdfkit.internal.document

import com.pspdfkit.document.providers.DataProvider

class DataProviderShim(val source: DataProvider) {
    /** All the provider's bytes. */
    fun readAll(): ByteArray = source.read(source.size, 0)
}
