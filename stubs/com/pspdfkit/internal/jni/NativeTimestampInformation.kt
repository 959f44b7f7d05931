// Stands in for the engine's timestamp of a signature: the authority's certificate and the time it vouches for.
package com.pspdfkit.internal.jni

import java.util.Date

class NativeTimestampInformation(val signingCertificate: NativeX509Certificate, val trustedDate: Date)
