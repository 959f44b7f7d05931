/*
 * Lists a pack's document kinds with the resource name of each label, and pairs one document's
 * kind with its asset and an optional title.
 */
package packs

/** The kinds of a mission pack's documents; [nameKey] names the string resource of the kind's label. */
enum class PackItemType(val nameKey: String) {
    MISSION_PACK("category_mission_pack"),
    MISSIONS("category_missions"),
    MAP_KEY("category_map_key"),
    KILLZONE_RULES("category_killzone_rules"),
    DATACARDS("category_datacards"),
    GAME_SEQUENCE("category_game_sequence"),
    ADDITIONAL_RULES("category_additional_rules"),
}

/** One document of a mission pack: its kind and asset; the pack itself and additional rules may carry their own title. */
class PackItem(val type: PackItemType, val assetId: String, private val title: String? = null) {
    /**
     * Null unless a title was passed in, since the constructor defaults it to null.
     */
    fun customTitle(): String? = title
}
