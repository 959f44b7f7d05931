package app.missions.model

import V3.DownloadItem
import V3.DownloadStatus
import app.seed.ComparatorByKind
import e0.DownloadLookup
import y3.SeasonWithMissionPacks

class ZensaLiaSeason(
    val id: String,
    val name: String,
    val iconName: String,
    val missions: List<ZensaLiaItem>,
) {
    constructor(entity: SeasonWithMissionPacks) : this(
        id = entity.season.id,
        name = entity.season.name,
        iconName = "ic_season_${entity.season.id.replace("-", "_")}",
        missions = entity.missionPacks.map { ZensaLiaItem(it) }.sortedWith(ComparatorByKind(17)),
    )

    // 复制季节：可只保留已下载完成的任务包，并为找到下载信息的任务包套用该信息
    constructor(
        base: ZensaLiaSeason,
        onlyDownloaded: Boolean,
        downloads: List<DownloadItem>,
    ) : this(
        id = base.id,
        name = base.name,
        iconName = base.iconName,
        missions = base.missions.mapNotNull { mission ->
            if (onlyDownloaded && mission.downloadStatus != DownloadStatus.Complete) return@mapNotNull null
            // Packs with no matching download entry are kept unchanged, not dropped.
            val download = DownloadLookup.find(downloads, mission) ?: return@mapNotNull mission
            ZensaLiaItem(mission, download)
        },
    )
}
