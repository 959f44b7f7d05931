package helpers

import android.os.Handler

/** Posts its delayed work on [handler]; callers remove a posted runnable through it. */
class SqliteVirtualColumnHelper(@JvmField val handler: Handler)
