/*
 * A sealed family of a mission pack's document categories, all keyed by asset id, so a when over
 * them is exhaustive.
 */
package app.missions.model

/** One document of a mission pack, shown as a category on its screen; two kinds carry their file path. */
sealed interface ZensaLiaCategory {
    val assetId: String
}

/**
 * Data class equality compares assetPath as well as assetId.
 */
data class ZensaLiaAssetPath(override val assetId: String, val assetPath: String) : ZensaLiaCategory

/**
 * The reference kinds hold only the asset id.
 */
data class MissionAssetRef(override val assetId: String) : ZensaLiaCategory

data class MapKeyRef(override val assetId: String) : ZensaLiaCategory

data class KillzoneRef(override val assetId: String) : ZensaLiaCategory

data class DatacardRef(override val assetId: String) : ZensaLiaCategory

data class GameSequenceRef(override val assetId: String) : ZensaLiaCategory

data class AdditionalRulePath(override val assetId: String, val assetPath: String) : ZensaLiaCategory
