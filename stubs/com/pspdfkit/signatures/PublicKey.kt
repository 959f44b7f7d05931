// Stands in for the SDK's public key description.
package com.pspdfkit.signatures

class PublicKey(val publicKeyScheme: String, val keyLength: Int)
