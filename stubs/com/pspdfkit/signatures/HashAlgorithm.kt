// Stands in for the SDK's signing hash algorithms.
package com.pspdfkit.signatures

enum class HashAlgorithm { MD5, SHA160, SHA224, SHA256, SHA384, SHA512 }
