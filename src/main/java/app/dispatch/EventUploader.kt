package app.dispatch

import store.EventStore

/** Uploads client metrics; after an upload the store's dropped counts are cleared. */
class EventUploader(val metricsStore: EventStore)
