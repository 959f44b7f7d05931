/*
 * Builds the category set for a mission pack, but only once its download is complete, and returns
 * null otherwise. The banner is fetched with the pack id given to the constructor, not with the
 * mission's id. Each non-null asset id on the mission adds one category in a fixed order: zensaLia
 * asset path, mission, map key, killzone, datacard, game sequence and additional rule path. Only
 * the first and the last of these also resolve a file path through the download manager.
 */
package app.missions.model

import download.Complete

/**
 * 加载任务包分类资源。
 */
internal class ZensaLiaLoadCoroutine(
    private val repository: ZensaLiaRepository,
    private val packIdArg: String,
) {
    suspend operator fun invoke(mission: ZensaLiaItem): ZensaLiaCategoriesImpl? {
        if (mission.downloadStatus != Complete) return null
        val bannerImage = repository.downloadManager.fetchBanner(packIdArg)
        // A mission with every asset id null still yields a result, with an empty category list.
        val categories = buildList<ZensaLiaCategory> {
            val zensaLiaId = mission.zensaLiaAssetId
            if (zensaLiaId != null) {
                add(
                    ZensaLiaAssetPath(
                        assetId = zensaLiaId,
                        assetPath = repository.downloadManager.fetchAssetPath(zensaLiaId),
                    )
                )
            }
            val missionId = mission.missionAssetId
            if (missionId != null) add(MissionAssetRef(assetId = missionId))
            val mapId = mission.mapKeyAssetId
            if (mapId != null) add(MapKeyRef(assetId = mapId))
            val killzoneId = mission.killzoneRuleAssetId
            if (killzoneId != null) add(KillzoneRef(assetId = killzoneId))
            val datacardId = mission.datacardAssetId
            if (datacardId != null) add(DatacardRef(assetId = datacardId))
            val sequenceId = mission.gameSequenceAssetId
            if (sequenceId != null) add(GameSequenceRef(assetId = sequenceId))
            val additionalId = mission.additionalRuleAssetId
            if (additionalId != null) {
                add(
                    AdditionalRulePath(
                        assetId = additionalId,
                        assetPath = repository.downloadManager.fetchAssetPath(additionalId),
                    )
                )
            }
        }
        // zensaLiaId takes mission.id here, which is separate from the zensaLiaAssetId read above.
        return ZensaLiaCategoriesImpl(
            zensaLiaId = mission.id,
            name = mission.name,
            bannerImage = bannerImage,
            categories = categories,
            hasAssetUpdates = mission.hasAssetUpdates,
        )
    }
}
