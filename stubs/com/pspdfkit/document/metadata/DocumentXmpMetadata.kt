// Stand-in for the SDK's public XMP metadata API.
package com.pspdfkit.document.metadata

import com.pspdfkit.document.PdfValue

interface DocumentXmpMetadata {
    fun get(key: String, xmlNamespace: String): PdfValue?
    fun set(key: String, value: String?, namespace: String, namespacePrefix: String)
}
