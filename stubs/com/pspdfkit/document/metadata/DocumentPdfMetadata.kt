// Stand-in for the SDK's public document info dictionary API.
package com.pspdfkit.document.metadata

import com.pspdfkit.document.PdfValue
import java.util.Date

interface DocumentPdfMetadata {
    fun get(key: String): PdfValue?
    operator fun set(key: String, value: PdfValue?)
    val metadata: Map<String, PdfValue>
    var title: String?
    var author: String?
    var subject: String?
    var keywords: List<String?>?
    var creator: String?
    var producer: String?
    var creationDate: Date?
    var modificationDate: Date?
}
