package app.data.relation

import com.melvoto.kt3.data.database.entity.SeasonEntity

/** A season row with its mission packs. */
class SeasonWithMissionPacks(
    @JvmField val season: SeasonEntity,
    @JvmField val missionPacks: List<MissionPackWithRelations>,
)
