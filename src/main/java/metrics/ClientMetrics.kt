package metrics

/** Dropped-event counts per log source, and when metrics were last uploaded. */
class ClientMetrics(val dropped: Map<String, List<Pair<DropReason, Long>>>, val lastUploadMs: Long)
