package manager

import android.content.Context
import storage.StorageAccess

/** The component's storage manager binding (3): the application context and its storage access. */
class StorageManager(@JvmField val context: Context, @JvmField val storageAccess: StorageAccess)
