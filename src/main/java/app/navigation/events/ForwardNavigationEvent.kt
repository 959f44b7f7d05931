package app.navigation.events

/**
 * Event tracked when navigating forward to a screen.
 */
data class ForwardNavigationEvent(
        val screenName: String?,
        val screenClass: String?,
        val screenParams: Map<String, String?>
) {

    /**
     * Screen params are added after the two fixed keys, so a param whose tracking name matches one
     * of them replaces it; a null name or class becomes an empty string.
     */
    val analyticsParams = mapOf(
            "screen_name" to (screenName ?: ""),
            "screen_class" to (screenClass ?: "")
    ) + screenParams.mapKeys { (key, _) -> key.trackingName }
}
