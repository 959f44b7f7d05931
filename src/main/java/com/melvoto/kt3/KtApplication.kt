/*
 * Application class that builds the app-wide Dagger component lazily through
 * ApplicationComponentManager and exposes it via generatedComponent. onCreate looks the component
 * up once, guarded by the injected flag, then plants a debug logging tree.
 */
package com.melvoto.kt3

import hilt.ApplicationComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import android.app.Application
import logging.Logging
import app.AppEntryPoint

class KtApplication : Application(), GeneratedComponentManager<Any> {

    private val componentManager = ApplicationComponentManager<Any>{
        DaggerAppComponent.factory()
            .create(
                applicationContext,
                (this as Application),
            )
    }

    override fun generatedComponent(): Any {
        return componentManager.generatedComponent()
    }

    private var injected = false

    fun inject() {
        if (!injected) {
            injected = true
            componentManager.generatedComponent() as AppEntryPoint
        }
        // Application's own onCreate runs only here, so onCreate must go through inject.
        super.onCreate()
    }

    override fun onCreate() {
        inject()
        Logging.plant(Logging.DebugTree())
    }
}
