/*
 * Checks for and switches to the Android main thread by comparing the current Looper with the main
 * Looper.
 */
package com.pspdfkit.internal.utilities.threading

import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable

internal fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

internal fun assertOnMainThread(exceptionMessage: String) {
    if (!isMainThread()) throw IllegalStateException(exceptionMessage)
}

internal fun assertNotOnMainThread(exceptionMessage: String) {
    if (isMainThread()) throw IllegalStateException(exceptionMessage)
}

internal fun runOnMainThread(runnable: Runnable) {
    if (isMainThread()) {
        runnable.run()
    } else {
        // Off the main thread the runnable is posted and this returns at once; on the main thread
        // it runs synchronously before returning.
        CoroutineScope(Dispatchers.Main).launch {
            runnable.run()
        }
    }
}

internal fun <Result : Any> runOnMainThread(callable: Callable<Result>): Result =
    if (isMainThread()) {
        callable.call()
    } else {
        // Blocks the calling thread until the main dispatcher has run the callable, and any
        // exception the callable throws is rethrown here.
        runBlocking { withContext(Dispatchers.Main) { callable.call() } }
    }
