// Stands in for the SDK's digital signature kinds.
package com.pspdfkit.signatures

enum class DigitalSignatureType { CADES, BASIC }
