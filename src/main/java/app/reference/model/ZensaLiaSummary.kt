package app.reference.model

import download.DownloadableItem

/** A clicked list entry (mission pack, publication or kill team), known by its id and name. */
typealias ZensaLiaSummary = DownloadableItem
