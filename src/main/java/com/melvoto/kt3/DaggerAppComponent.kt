/*
 * Builds the application's dependency graph: factory() returns a builder whose create constructs
 * an AppComponent from a fixed, ordered list of newly made module instances.
 */
package com.melvoto.kt3

import android.app.Application
import android.content.Context
import app.di.AppComponent
import app.font.TypefaceFactory
import content.AssetModule
import dao.DatabaseModule
import datastore.DataStoreModule
import font.provider.FontProvider
import settings.ControllerModule
import settings.RepositoryModule
import settings.ServiceModule
import settings.StorageModule
import state.StateModule
import threading.CoroutineModule
import tools.ToolsModule

/** Builds the application's singleton component with its modules. */
object DaggerAppComponent {
    /**
     * Lets Java call DaggerAppComponent.factory() directly instead of going through INSTANCE.
     */
    @JvmStatic
    fun factory(): Factory = Factory()

    /**
     * The arguments are positional and several share a class (StateModule 0 to 3, FontProvider 0
     * to 3, TypefaceFactory 0 to 2), so the compiler cannot catch two of them swapped; keep the
     * order in step with AppComponent's constructor.
     */
    class Factory {
        /** [application] is bound for the component's lifetime; the context module wraps [context]. */
        fun create(context: Context, application: Application): AppComponent = AppComponent(
            ServiceModule(0),
            B5.l(context),
            ServiceModule(1),
            TypefaceFactory(0),
            DatabaseModule(0),
            FontProvider(0),
            CoroutineModule(0),
            DataStoreModule(),
            StateModule(0),
            StorageModule(0),
            RepositoryModule(0),
            StorageModule(1),
            ToolsModule(0),
            AssetModule(0),
            TypefaceFactory(1),
            ControllerModule(0),
            FontProvider(1),
            TypefaceFactory(2),
            StateModule(1),
            FontProvider(2),
            StateModule(2),
            FontProvider(3),
            ToolsModule(1),
            DatabaseModule(1),
            StateModule(3),
        )
    }
}
