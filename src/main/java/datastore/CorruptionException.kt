package datastore

/** The store's file could not be read back. */
typealias CorruptionException = androidx.datastore.core.CorruptionException
