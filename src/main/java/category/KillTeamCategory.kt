/*
 * Closed set of kill team document sections, each a data class holding only its asset id, so two
 * values are equal only when both section kind and id match.
 */
package category

/** One document section of a kill team, shown as a category on its screen. */
sealed interface KillTeamCategory {
    val assetId: String
}

/**
 * Only another name for the same interface, not a separate type.
 */
typealias ReferenceCategory = KillTeamCategory

data class DatacardAsset(override val assetId: String) : KillTeamCategory

data class OperativeSelectionAsset(override val assetId: String) : KillTeamCategory

data class FactionRuleAsset(override val assetId: String) : KillTeamCategory

data class EquipmentAsset(override val assetId: String) : KillTeamCategory

data class StrategicPloyAsset(override val assetId: String) : KillTeamCategory

data class FirefightPloyAsset(override val assetId: String) : KillTeamCategory

data class SupplementaryInformationAsset(override val assetId: String) : KillTeamCategory
