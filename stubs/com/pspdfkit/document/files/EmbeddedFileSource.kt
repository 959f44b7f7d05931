// Stands in for the SDK's source of a file to embed in a file annotation: its bytes (a data provider), name and description.
package com.pspdfkit.document.files

import com.pspdfkit.document.providers.DataProvider

class EmbeddedFileSource(val dataProvider: DataProvider, val fileName: String, val fileDescription: String?) {
    /** -1 when the provider does not know its size. */
    val fileSize: Long
        get() = dataProvider.size
}
