// Stands in for a crash reporter's feature flags settings (Crashlytics' Settings.FeatureFlagData) under a made-up name.
package crashreport

data class CollectionFeatures(
    val collectReports: Boolean,
    val collectAnrs: Boolean,
    val collectBuildIds: Boolean,
)
