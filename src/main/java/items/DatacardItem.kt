/*
 * Read-only properties only, so each implementation chooses how it stores them.
 */
package items

import datacard.DatacardType

/** A datacard page of a kill team's document, as a list shows it. */
interface DatacardItem {
    val assetId: String
    val name: String
    val description: String
    val pageIndex: Int
    val datacardType: DatacardType
}
