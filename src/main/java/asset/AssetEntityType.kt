package asset

/** The kind of catalogue entry whose files are downloaded; the sync job picks its query by position. */
enum class AssetEntityType { PUBLICATION, KILL_TEAM, MISSION_PACK }
