package app.missions.model

/**
 * categories keeps the order set by ZensaLiaLoadCoroutine.
 */
data class ZensaLiaCategoriesImpl(
    val zensaLiaId: String,
    val name: String,
    val bannerImage: String,
    val categories: List<ZensaLiaCategory>,
    val hasAssetUpdates: Boolean,
)
