/*
 * Packages one deferred action as a Runnable. The constructor fixes a selector, a target and an
 * argument, and run casts both to the types that the chosen branch needs. Branch 5 executes a
 * request synchronously and posts a new dispatcher with type 6 or 7 through the request's thread
 * switcher to deliver success or failure. Branches 3 and 4 fill lazy providers while holding the
 * target's lock, and branch 24 completes a settable task from a Callable. The else branch forces a
 * high-priority upload and then releases a latch, while the remaining branches forward target and
 * argument to static helpers.
 */
package app.dispatch

import transport.EventTransport
import transport.TransportService

import android.app.Activity
import android.app.job.JobParameters
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.util.LongSparseArray
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.p_2

import com.auth0.android.provider.AuthenticationActivity
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.pspdfkit.annotations.Annotation
import com.pspdfkit.document.processor.PdfProcessor
import com.pspdfkit.document.sharing.DocumentSharingController
import com.pspdfkit.document.sharing.DocumentSharingManager
import com.pspdfkit.forms.FormField
import com.pspdfkit.forms.SignatureFormElement
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.ui.inspector.InspectorViewsContainer
import com.pspdfkit.ui.inspector.PropertyInspector
import com.pspdfkit.ui.scrollbar.VerticalScrollBar

import activity.BackDispatcher
import activity.BackHandlingActivity

import auth.AuthCallbackHolder

import authresult.AuthFailure

import authstate.AuthState

import callback.RequestCallback

import components.DeferredProvider
import components.ProviderSet

import datatypes.EventPriority

import errors.RequestError

import executors.SettableTask
import executors.ThreadConfig

import inject.DeferredHandler
import inject.ValueProvider

import launch.LaunchRequest

import logging.LogTags

import request.RequestTask

import sender.ForcedSendTask

import session.SessionLauncher

import sparse.StateArrayHolder
import sparse.StateArrayRestorer

import tasks.ServiceAdapter

import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch

/** Runs one of several deferred actions, selected by [type], on [target] with [argument]. */
class RunnableDispatcher(@JvmField val type: Int, @JvmField val target: Any?, @JvmField val argument: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when(type) {
            // Passing false to jobFinished tells the job scheduler that the job needs no
            // reschedule.
            0 -> (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            1 -> {
                target as SessionLauncher
                // Launching requires an established session, so a missing one fails here before
                // launch is called.
                if (target.session == null) {
                    throw IllegalStateException("mSession is null in launchWhenSessionEstablished")
                }
                target.launch(argument as LaunchRequest?)
            }
            2 -> {
                argument as Runnable?
                target as p_2
                try {
                    // The finally block makes target.a() run even when the wrapped runnable
                    // throws, including a null argument that fails at !!.
                    argument!!.run()
                } finally {
                    target.a()
                }
            }
            3 -> {
                target as DeferredProvider<Any?>
                argument as ValueProvider<Any?>
                // The delegate may be set only once; a second call finds it no longer UNSET and
                // throws IllegalStateException.
                check(target.delegate === DeferredProvider.UNSET) { "provide() can be called only once." }
                val listenerSource: DeferredHandler<Any?>?
                synchronized(target) {
                    listenerSource = target.handler
                    target.handler = null
                    target.delegate = argument
                }
                // The handler is notified outside the lock and must be non-null, or !! throws.
                listenerSource!!.handle(argument)
            }
            4 -> {
                target as ProviderSet<Any?>
                argument as ValueProvider<Any?>
                synchronized(target) {
                    // While values is null the provider is queued for later; once values exist,
                    // the provider is resolved at once with get() and its value is added.
                    if (target.values == null) {
                        target.pendingProviders.add(argument)
                    } else {
                        target.values!!.add(argument.get())
                    }
                }
            }
            5 -> {
                target as RequestTask
                val discoveryCall = target.threadSwitcher as com.auth0.android.request.internal.g_2
                argument as RequestCallback<Any?>
                try {
                    // Only RequestError is caught, so any other exception from execute escapes
                    // this run without reaching the callback.
                    val result = target.execute()
                    // The callback is not invoked on this thread; the outcome is wrapped in a
                    // type-6 dispatcher for success or a type-7 one for failure and handed to the
                    // thread switcher.
                    discoveryCall.a(RunnableDispatcher(6, argument, result))
                } catch (error: RequestError) {
                    discoveryCall.a(RunnableDispatcher(7, argument, error))
                }
            }
            6 -> {
                target as RequestCallback<Any?>
                target.onSuccess(argument)
            }
            7 -> {
                target as RequestCallback<Any?>
                argument as RequestError
                target.onFailure(argument)
            }
            8 -> DocumentSharingManager.b(target as DocumentSharingController?, argument as PdfProcessor.ProcessorProgress?)
            9 -> com.pspdfkit.internal.document.c_2.b(target as com.pspdfkit.internal.document.c_2?, argument as Throwable?)
            10 -> com.pspdfkit.internal.forms.c_2.j(target as com.pspdfkit.internal.forms.c_2?, argument as FormField?)
            11 -> com.pspdfkit.internal.signatures.b_2.a(
                target as com.pspdfkit.internal.signatures.b_2?,
                argument as SignatureFormElement?
            )
            12 -> com.pspdfkit.internal.specialMode.handler.b_2.c(
                target as com.pspdfkit.internal.specialMode.handler.b_2?,
                argument as ArrayList<Annotation>?
            )
            13 -> com.pspdfkit.internal.ui.dialog.stamps.c_2.b(
                target as View?,
                argument as com.pspdfkit.internal.ui.dialog.stamps.c_2?
            )
            14 -> com.pspdfkit.internal.ui.j_2.Z(target as com.pspdfkit.internal.ui.j_2?, argument as Runnable?)
            15 -> com.pspdfkit.internal.views.annotations.n_2.b(
                target as com.pspdfkit.internal.views.annotations.n_2<*>?,
                argument
            )
            16 -> DocumentView.b(target as DocumentView?, argument as com.pspdfkit.internal.views.page.i_2?)
            17 -> com.pspdfkit.internal.views.document.g_2.b(
                target as ViewGroup?,
                argument as com.pspdfkit.internal.views.document.g_2?
            )
            18 -> com.pspdfkit.internal.views.document.manager.a_2.a(
                target as com.pspdfkit.internal.views.document.manager.a_2?,
                argument as com.pspdfkit.internal.views.document.manager.a_2.a_3?
            )
            19 -> com.pspdfkit.internal.views.forms.h_2.s(
                target as com.pspdfkit.internal.views.forms.h_2?,
                argument as CharSequence?
            )
            20 -> com.pspdfkit.internal.views.page.subview.c_2.c(
                target as com.pspdfkit.internal.views.page.subview.c_2?,
                argument as Runnable?
            )
            21 -> PropertyInspector.b(target as PropertyInspector?, argument as InspectorViewsContainer?)
            22 -> VerticalScrollBar.a(target as VerticalScrollBar?, argument as View?)
            23 -> {
                target as ThreadConfig
                // Priority and StrictMode policy are applied to the current thread before the
                // wrapped runnable runs, so they govern that runnable; a null policy leaves the
                // thread's policy as it is.
                Process.setThreadPriority(target.threadPriority)

                val policy = target.threadPolicy
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy)
                }
                (argument as Runnable).run()
            }
            24 -> {
                target as Callable<*>
                argument as ServiceAdapter
                try {
                    // The Callable's result or any Exception it throws completes the same task, so
                    // waiters are released either way.
                    val result = target.call()
                    (argument.task as SettableTask).setResult(result)
                } catch (exception: Exception){
                    (argument.task as SettableTask).setException(exception)
                }
            }
            25 -> {
                target as BackHandlingActivity
                argument as BackDispatcher
                BackHandlingActivity.`_access$addObserverForBackInvoker`(target, argument)
            }
            26 -> StateArrayRestorer.restore(target as StateArrayHolder?, argument as LongSparseArray<*>?)
            27 -> {
                target as AuthCallbackHolder
                argument as AuthFailure
                val activity: Activity = target.activity as AuthenticationActivity
                // A missing global callback makes !! throw before the activity is finished;
                // otherwise the failure is reported first and the activity is then closed.
                val callback = AuthState.callback!!
                callback.onFailure(argument)

                activity.finish()
            }
            28 -> com.pspdfkit.internal.ui.dialog.rx.ScaleAnimationCompletable.notifyAnimationEnd(
                target as com.pspdfkit.internal.ui.dialog.rx.ScaleAnimationCompletable?,
                argument as io.reactivex.rxjava3.core.CompletableEmitter?
            )
            else -> {
                target as ForcedSendTask
                try {
                    val transport = target.transport
                    val priority = EventPriority.HIGHEST
                    if (transport is EventTransport) {
                        // The transport's context is copied with HIGHEST priority and uploaded at
                        // once through the shared TransportService.
                        val context = transport.context.withPriority(priority)
                        TransportService.getInstance().uploader.upload(context, 1)
                    } else {
                        val tag = LogTags.tag("ForcedSender")
                        // The warning is written only when the tag is loggable at WARN level.
                        if (Log.isLoggable(tag, Log.WARN)) {
                            Log.w(tag, "Expected instance of `TransportImpl`, got `" + transport + "`.")
                        }
                    }
                } catch (ex: Exception) {
                    // Failures are ignored so that the latch is always released.
                }
                (argument as CountDownLatch).countDown()
            }
        }
    }
}
