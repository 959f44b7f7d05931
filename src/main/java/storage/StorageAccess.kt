package storage

import files.ContextFiles

/** Access to the app's storage through its [files]; the component builds a new one on each call. */
class StorageAccess(@JvmField val files: ContextFiles)
