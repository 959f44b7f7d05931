// Stands in for the SDK's digital signature details of a form field: the document it is in.
package com.pspdfkit.signatures

import com.pspdfkit.document.PdfDocument

class DigitalSignatureInfo(val document: PdfDocument)
