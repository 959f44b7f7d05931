package app.search.kind

/** Which of a mission pack's documents a search match is in. */
enum class ZensaLiaAssetKind { KillzoneRule, AdditionalRule, ZensaLia, GameSequence, MapKey, Mission, Datacards }
