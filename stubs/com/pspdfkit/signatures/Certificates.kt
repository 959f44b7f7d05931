// Stands in for the SDK's key entry helper: the X.509 certificates of a key's chain.
package com.pspdfkit.signatures

import java.security.KeyStore
import java.security.cert.X509Certificate

fun getX509Certificates(entry: KeyStore.PrivateKeyEntry): List<X509Certificate> =
    entry.certificateChain.filterIsInstance<X509Certificate>()
