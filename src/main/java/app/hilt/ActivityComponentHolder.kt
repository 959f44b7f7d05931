/*
 * Supplies the Hilt component for an activity through two instances of this class. The
 * activity-facing holder (mode 0) creates a retained holder (mode 1) for the same activity and
 * builds its own component from that holder's component. The retained holder takes its component
 * from an ActivityViewModel in the activity's ViewModelStore, so it lasts as long as that store.
 * Each mode creates its component once under its own lock and caches it in a volatile field.
 */
package app.hilt

import android.app.Activity
import android.app.Application
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ApplicationComponent
import app.di.ViewModelKeys
import app.factory.ComponentViewModelFactory
import dagger.hilt.EntryPoints
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import hilt.ActivityViewModel

class ActivityComponentHolder : GeneratedComponentManager<Any> {
    /**
     * Volatile so that a component written under the lock is seen by threads that read it without
     * locking.
     */
    @Volatile
    var component: GeneratedComponent? = null

    // 0: builds the activity component, 1: holds the retained component of the activity.
    val mode: Int
    val lock: Any
    val activity: Activity

    // Mode 0: the retained holder of the same activity; mode 1: the activity itself.
    val owner: Any

    constructor(activity: Activity) {
        mode = 0
        lock = Any()
        this.activity = activity
        // The activity must be a ComponentActivity, or this cast throws ClassCastException.
        owner = ActivityComponentHolder(activity as ComponentActivity)
    }

    constructor(activity: ComponentActivity) {
        mode = 1
        lock = Any()
        this.activity = activity
        owner = activity
    }

    override fun generatedComponent(): Any {
        when (mode) {
            0 -> {
                // The check outside the lock skips locking once a component is cached. The second
                // check inside the lock stops two threads from each building a component.
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            component = createActivityComponent()
                        }
                    }
                }
                return component as ViewModelKeys
            }
            else -> {
                if (component == null) {
                    synchronized(lock) {
                        if (component == null) {
                            val viewModelOwner = activity as ComponentActivity
                            val componentFactory = ComponentViewModelFactory(1, owner as ComponentActivity)
                            // The ViewModelProvider returns the existing ActivityViewModel when
                            // the store already has one, so the component comes from that view
                            // model rather than being rebuilt.
                            component = ViewModelProvider(
                                viewModelOwner.viewModelStore,
                                componentFactory,
                                viewModelOwner.defaultViewModelCreationExtras
                            ).get(ActivityViewModel::class.java).component
                        }
                    }
                }
                return component as ApplicationComponent
            }
        }
    }

    fun createActivityComponent(): ViewModelKeys {
        val activityRef = activity
        // Throws IllegalStateException when the application is not a GeneratedComponentManager.
        // The message tells a plain Application apart from any other class.
        check(activityRef.application is GeneratedComponentManager<*>) {
            "Hilt Activity must be attached to an @HiltAndroidApp Application. " +
                    if (Application::class.java == activityRef.application.javaClass) {
                        "Did you forget to specify your Application's class name in your manifest's <application />'s " +
                                "android:name attribute?"
                    } else {
                        "Found: ${activityRef.application.javaClass}"
                    }
        }

        // EntryPoints.get asks the retained holder for its component, so the mode 1 path runs
        // before the activity component is built.
        val retainedComponent = EntryPoints.get(
            owner as ActivityComponentHolder,
            K8.e_2::class.java
        ) as ApplicationComponent
        return ViewModelKeys(retainedComponent.dependencies, retainedComponent.self)
    }
}
