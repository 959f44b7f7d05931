// Stand-in for the SDK's embedded file: a file stored in the PDF (its name, size and description).
package com.pspdfkit.document.files

class EmbeddedFile(val fileName: String, val fileSize: Long, val fileDescription: String?)
