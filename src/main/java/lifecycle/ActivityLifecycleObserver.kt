/*
 * A lifecycle event observer that keeps a kind, one activity and a callbacks object as JVM fields,
 * so each observer is tied to a single activity.
 */
package lifecycle

import android.app.Activity
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

/** An observer of a screen's lifecycle that hands the activity's events to [callbacks]; its work is not in the first commit. */
class ActivityLifecycleObserver(@JvmField val kind: Int, @JvmField val activity: Activity, @JvmField val callbacks: Y.b_2) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event): Unit =
        throw UnsupportedOperationException("ActivityLifecycleObserver is not in this build")
}
