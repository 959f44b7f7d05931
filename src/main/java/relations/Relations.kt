package relations

/** A mission pack row's related asset, as the relation query fills it. */
typealias AssetEntity = app.data.relation.AssetPair

/** A mission pack with its season and related assets. */
typealias MissionPackWithRelations = app.data.relation.MissionPackWithRelations
