package app.data.relation

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity

/** An asset row with its download row, null while the asset is not downloaded. */
class AssetPair(
    @JvmField val asset: AssetEntity,
    @JvmField val download: AssetDownloadEntity?,
)
