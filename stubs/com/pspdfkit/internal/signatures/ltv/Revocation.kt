// Stands in for the SDK's long-term-validation lookup (a network service): no revocation responses are fetched.
package com.pspdfkit.internal.signatures.ltv

import com.pspdfkit.internal.jni.NativeDocument
import com.pspdfkit.internal.jni.NativeKeyStore
import com.pspdfkit.internal.jni.NativeX509Certificate

internal fun getRevocationResponses(
    document: NativeDocument,
    certificates: List<NativeX509Certificate>,
    keyStore: NativeKeyStore,
): String? = null
