// Stands in for a crash reporter's settings (Crashlytics' Settings) under a made-up name: expiry, session limits, features and on-demand upload rates.
package crashreport

import app.limits.LimitPolicy

data class ReportingSettings(
    val expiresAtMillis: Long,
    val sessionData: LimitPolicy,
    val featureFlags: CollectionFeatures,
    val onDemandUploadRatePerMinute: Double,
    val onDemandBackoffBase: Double,
    val onDemandBackoffStepDurationSeconds: Int,
)
