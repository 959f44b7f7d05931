package app.search.kind

/** Which of a kill team's documents a search match is in. */
enum class TelbeNiaAssetKind { Datacard, Equipment, FactionRule, FirefightPloy, OperativeSelection, StrategicPloy, SupplementaryInformation }
