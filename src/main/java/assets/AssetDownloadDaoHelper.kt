/*
 * Holds up to five untyped slots that whoever builds it fills in. The three-argument constructor
 * fills first, second and flag, and baseContext and ioDispatcher stay null until they are set
 * directly. build reads only first and second.
 */
package assets

import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ApplicationComponent
import app.di.ComponentArgs

/**
 * One class for several small helpers, told apart by what they were given: with the singleton and
 * retained components it builds view model components; with a coroutine context and dispatcher it
 * is the download repository's scope provider; otherwise it holds its two collaborators.
 */
class AssetDownloadDaoHelper() {
    /**
     * Must hold an AppComponent for build to work; null or any other type makes build's cast
     * throw.
     */
    @JvmField var first: Any? = null
    /**
     * Likewise, this must hold an ApplicationComponent by the time build is called.
     */
    @JvmField var second: Any? = null
    @JvmField var flag: Boolean = false
    @JvmField var baseContext: Any? = null
    @JvmField var ioDispatcher: Any? = null

    /**
     * baseContext and ioDispatcher are not touched here.
     */
    constructor(first: Any?, second: Any?, flag: Boolean) : this() {
        this.first = first
        this.second = second
        this.flag = flag
    }

    /** Builds a view model component over the held singleton and retained components. */
    fun build(savedStateHandle: SavedStateHandle): ComponentArgs =
        ComponentArgs(first as AppComponent, second as ApplicationComponent, savedStateHandle)
}
