/*
 * Tags a catalogue entry with one of three asset kinds.
 */
package reference

/** Kind of a downloadable catalogue entry. */
enum class ReferenceItemType : asset.AssetType {
    KILL_TEAM,
    PUBLICATION,
    MISSION_PACK,
}
