// Stand-in for the SDK's embedded file: a file stored in the PDF (its name, size, description and bytes).
package com.pspdfkit.document.files

class EmbeddedFile(val fileName: String, val fileSize: Long, val fileDescription: String?, private val data: () -> ByteArray = { ByteArray(0) }) {
    fun getFileData(): ByteArray = data()
}
