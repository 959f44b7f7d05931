/*
 * Wraps a season with its mission packs, built either from a stored relation or by copying another
 * season.
 */
package app.missions.model

import app.data.relation.SeasonWithMissionPacks
import app.seed.ComparatorByKind
import download.Complete
import downloadstatus.EntityDownloads
import downloadstatus.downloadStatusFor

class ZensaLiaSeason(
    val id: String,
    val name: String,
    val iconName: String,
    val missionPacks: List<ZensaLiaItem>,
) {
    /**
     * The icon name replaces hyphens with underscores, so a season id a-b gives ic_season_a_b.
     */
    constructor(entity: SeasonWithMissionPacks) : this(
        id = entity.season.id,
        name = entity.season.name,
        iconName = "ic_season_${entity.season.id.replace("-", "_")}",
        missionPacks = entity.missionPacks.map { ZensaLiaItem(it) }.sortedWith(ComparatorByKind(17)),
    )

    // 复制季节：可只保留已下载完成的任务包，并为找到下载信息的任务包套用该信息
    constructor(
        base: ZensaLiaSeason,
        onlyDownloaded: Boolean,
        downloads: List<EntityDownloads>,
    ) : this(
        id = base.id,
        name = base.name,
        iconName = base.iconName,
        missionPacks = base.missionPacks.mapNotNull { mission ->
            if (onlyDownloaded && mission.downloadStatus != Complete) return@mapNotNull null
            // Packs with no matching download info are kept unchanged, and the filtered packs keep
            // the base season's order.
            val download = downloads.downloadStatusFor(mission) ?: return@mapNotNull mission
            ZensaLiaItem(mission, download)
        },
    )
}
