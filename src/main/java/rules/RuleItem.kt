/*
 * Lists the seven document kinds a kill team can have, each tied to the name of its label's string
 * resource, and pairs one kind with the id of its asset.
 */
package rules

/** The kinds of a kill team's documents; [nameKey] names the string resource of the kind's label. */
enum class RuleItemType(val nameKey: String) {
    DATACARDS("category_datacards"),
    OPERATIVE_SELECTION("category_operative_selection"),
    FACTION_RULES("category_faction_rules"),
    EQUIPMENT("category_equipment"),
    STRATEGIC_PLOYS("category_strategic_ploys"),
    FIREFIGHT_PLOYS("category_firefight_ploys"),
    SUPPLEMENTARY_INFORMATION("category_supplementary_information"),
}

/** One document of a kill team: its kind and asset. */
class RuleItem(val type: RuleItemType, val assetId: String)
