/*
 * Hosts the main screen. It creates an activity component on demand, builds a view-model factory
 * from the activity entry point, fetches a retained ActivityViewModel whose CompatHolder keeps
 * creation extras, and sets Compose content. onCreate must call initViewModel first, because that
 * calls super.onCreate and fills viewModelHolder, which logScreenViewEventUseCase reads. onDestroy
 * clears the holder's extras.
 */
package com.melvoto.kt3

import compat.CompatHolder
import viewmodel.ActivityEntryPoint
import app.factory.ComponentViewModelFactory
import viewmodel.ViewModelFactory
import dagger.hilt.internal.GeneratedComponentManager
import assets.AssetDownloadDaoHelper
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelKeys
import app.AppViewModel
import app.hilt.ActivityComponentHolder
import hilt.ActivityViewModel
import app.nav.ScreenContentLambda
import com.google.android.gms.internal.play_billing.e0_2
import content.ContentSetter
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.ViewModelLazy
import dagger.hilt.EntryPoints
import java.util.Objects

class MainActivity : AppCompatActivity(), GeneratedComponentManager<Any> {
    /** The screen-view logger the app root takes: the activity's retained holder (CompatHolder.logScreenView). */
    val logScreenViewEventUseCase: CompatHolder get() = viewModelHolder!!

    /**
     * Set in initViewModel; it stays null if the application is not a GeneratedComponentManager,
     * and then logScreenViewEventUseCase throws.
     */
    private var viewModelHolder: CompatHolder? = null
    private var viewModelRef: CompatHolder? = null

    /**
     * Volatile so the unlocked first check in getComponentManager sees an instance published under
     * the lock.
     */
    @Volatile
    private var componentManager: ActivityComponentHolder? = null

    override fun generatedComponent() = getComponentManager().generatedComponent()

    // Created once, guarded by double-checked locking
    fun getComponentManager(): ActivityComponentHolder {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentHolder(this as android.app.Activity)
                }
            }
        }
        return componentManager!!
    }
    private val componentLock = Any()
    private var injected = false

    init {
        // Runs when a context becomes available; the flag limits the component lookup to the first
        // call.
        addOnContextAvailableListener {
            if (injected) return@addOnContextAvailableListener
            injected = true
            (generatedComponent() as ViewModelKeys)
        }
    }

    /**
     * The lambdas read the store, factory and extras only on first access, so the overridden
     * factory below is the one used.
     */
    internal val viewModelLazy = ViewModelLazy(
        AppViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )

    /**
     * Builds a new ViewModelFactory on each read, wrapping the default factory with the entry
     * point's keys and an AssetDownloadDaoHelper.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        val defaultViewModelProviderFactory = super.defaultViewModelProviderFactory
        val component = EntryPoints.get(this, ActivityEntryPoint::class.java) as ViewModelKeys
        val viewModelKeys = component.a()
        val componentBuilder = AssetDownloadDaoHelper(component.dependencies, component.applicationComponent, false)
        return ViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory), componentBuilder)
    }

    // Fetches the retained holder and hands it creation extras if it has none yet
    fun initViewModel(bundle: Bundle?) {
        super.onCreate(bundle)
        // Without a generated component on the application, nothing is fetched and the holder
        // stays null.
        if (application is GeneratedComponentManager<*>) {
            val retainedManager = getComponentManager().owner as ActivityComponentHolder
            val activity = retainedManager.activity as ComponentActivity
            val delegateFactory = ComponentViewModelFactory(1, retainedManager.owner as ComponentActivity)
            val viewModelStore = activity.viewModelStore
            val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
            val documentRepository = ViewModelProvider(viewModelStore, delegateFactory, defaultViewModelCreationExtras)
            val modelClass = ActivityViewModel::class
            val className = modelClass.qualifiedName ?: throw IllegalArgumentException(
                "Local and anonymous classes can not be ViewModels"
            )
            // Uses ViewModelProvider's default key format, so the same retained ActivityViewModel
            // comes back after recreation.
            val holder = (documentRepository.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass) as ActivityViewModel).compatHolder
            viewModelHolder = holder
            var extras = holder.value
            // Extras stored earlier are kept; after a rotation, the first extras stay.
            if (extras == null) {
                holder.value = defaultViewModelCreationExtras
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        initViewModel(bundle)
        val languageCode = e0_2.y()
        val composable = ScreenContentLambda(3, this, languageCode)
        // The content lambda gets this activity and the language code.
        ContentSetter.setContent(this, ComposableLambdaImpl(1482474593, composable, true))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the stored extras after super.onDestroy; the holder reference itself remains.
        viewModelHolder?.value = null
    }
}
