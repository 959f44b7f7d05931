// Stands in for the SDK's signature form field: its signature details and engine side.
package com.pspdfkit.forms

import com.pspdfkit.internal.forms.InternalSignatureFormField
import com.pspdfkit.signatures.DigitalSignatureInfo

class SignatureFormField(val signatureInfo: DigitalSignatureInfo, val `internal`: InternalSignatureFormField)
