/*
 * The interface only requires a name string, which every Kotlin enum already has.
 */
package asset

/** The kind of a downloadable entry as the download actions take it; [reference.ReferenceItemType] is one. */
interface AssetType {
    val name: String
}
