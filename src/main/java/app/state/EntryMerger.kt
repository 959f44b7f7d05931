package app.state

// kind 0 = mergeEntries (saves the holder's entries into a copy of its saved map),
// any other kind = pass the second argument through
class EntryMerger(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Both arguments are cast unchecked; a wrong type throws ClassCastException before any work.
     */
    override fun invoke(p1Raw: Any?, p2Raw: Any?): Any? {
        return when (kind) {
            0 -> {
                // mergeEntries: entries that save replace their key, empty results remove it
                p1Raw as StateScope
                val mutation = p2Raw as MapHolder<Any?, Any?>
                // Starts from a copy, so saved keys whose entries skip saving are kept unchanged.
                val result = mutation.savedStates.toMutableMap()
                for (entry in mutation.entries.values) {
                    if (entry.shouldSave) {
                        val inner = entry.registry.save()
                        // An empty save removes the key instead of storing an empty map.
                        if (inner.isEmpty()) {
                            result.remove(entry.key)
                        } else {
                            result[entry.key] = inner
                        }
                    }
                }
                // Null rather than an empty map, so nothing is kept when no entries remain.
                if (result.isEmpty()) null else result
            }
            else -> {
                // Pass through: return p2Raw as-is
                p1Raw as StateScope
                p2Raw
            }
        }
    }

    companion object {
        val mergeEntries = EntryMerger(kind = 0)
        val passThrough = EntryMerger(kind = 1)
    }
}
