package app.assets.ui

/** The mission-pack list's state holder, as the season list's content takes it: the packs' view model. */
typealias MissionPacksState = AssetViewModel
