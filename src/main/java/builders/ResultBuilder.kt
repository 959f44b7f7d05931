/*
 * Turns a map of per-source drop counts into ClientMetrics, stamped with the last upload time.
 */
package builders

import metrics.ClientMetrics
import metrics.DropReason

/** Collects dropped-event counts per source into [ClientMetrics]; [kind] is the builder's kind. */
class ResultBuilder(@JvmField val kind: Int) {
    /**
     * Starts at 0 and is copied into every ClientMetrics that build creates.
     */
    var lastUploadMs = 0L

    fun build(counts: Map<Any?, Any?>): ClientMetrics {
        @Suppress("UNCHECKED_CAST")
        val dropped = counts.entries.associate { (it.key as String) to (it.value as List<Pair<DropReason, Long>>) }
        return ClientMetrics(dropped, lastUploadMs)
    }
}
