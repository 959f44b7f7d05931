// Stands in for the SDK's timestamp of a signature: the authority's certificate and the time.
package com.pspdfkit.signatures.timestamp

import com.pspdfkit.signatures.X509CertificateData
import java.util.Date

class TimestampInformation(val certificate: X509CertificateData, val date: Date)
