package selection

import asset.AssetType

/** One row of a mission-pack selection: the entry's id, kind and name, and whether it is selected (on the device). */
class SelectionItem(
    @JvmField val id: String,
    @JvmField val type: AssetType,
    @JvmField val name: String,
    @JvmField val selected: Boolean,
)
