/*
 * Mirrors DatacardItem, with a publication id text instead of a datacard type.
 */
package items

/** A publication's page, as a list shows it. */
interface PublicationItem {
    val assetId: String
    val name: String
    val description: String
    val pageIndex: Int
    val publicationIdText: String
}
