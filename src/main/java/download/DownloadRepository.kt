/*
 * One flow of grouped downloads, matched to catalogue entries through downloadStatusFor.
 */
package download

import downloadstatus.EntityDownloads
import kotlinx.coroutines.flow.Flow

/** The downloads as the reference list sees them: each entry's files, grouped under the entry. */
interface DownloadRepository {
    fun observeGroupedAssets(): Flow<List<EntityDownloads>>
}
