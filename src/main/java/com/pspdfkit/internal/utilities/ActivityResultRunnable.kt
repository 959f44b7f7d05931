/*
 * Holds one deferred call as a Runnable. The constructors store a kind code, a target, an integer
 * argument and a payload, and run() switches on the kind, casts target and payload to the types
 * that branch needs and passes the argument on. Kinds 0 and 1 notify listeners, kinds 2 and 3
 * deliver results, and any other value takes the last branch.
 */
package com.pspdfkit.internal.utilities

import android.content.Intent
import android.content.IntentSender
import android.view.View
import com.pspdfkit.internal.views.document.DocumentView
import com.pspdfkit.listeners.DocumentListener
import java.io.Serializable

/** Runnable that performs one of several deferred calls, selected by [kind]. */
internal class ActivityResultRunnable : Runnable {
  @JvmField val kind: Int
  /**
   * Each branch casts target and payload to its own types, so values that do not match the kind
   * fail at run time.
   */
  @JvmField val target: Any?
  @JvmField val argument: Int
  @JvmField val payload: Any?

  constructor(argument: Int, kind: Int, target: Any?, payload: Any?) {
    this.kind = kind
    this.target = target
    this.argument = argument
    this.payload = payload
  }

  /**
   * Sets the same fields as the other constructor, with the parameters in another order and the
   * target typed as View, which kind 0 needs.
   */
  constructor(view: View?, payload: Any?, argument: Int, kind: Int) {
    this.kind = kind
    this.target = view
    this.payload = payload
    this.argument = argument
  }

  override fun run() {
    when (kind) {
      0 -> ViewListenerUtils.notifyListener(target as View, payload as ViewListenerUtils.Listener, argument)
      1 -> DocumentView.notifyDocumentListener(target as DocumentView, payload as DocumentListener, argument)
      2 -> {
        // Delivers a synchronous result to the registered callback, or keeps it as a pending result.
        val registry: h.i_2 = target as e.l
        val result = (payload as i.a_2).a
        val key = registry.a[argument] as String?
        if (key != null) {
          val callbackAndContract = registry.e[key] as h.e_2?
          val callback = callbackAndContract?.a
          if (callback == null) {
            registry.g.remove(key)
            registry.f.put(key, result)
          } else {
            if (registry.d.remove(key)) {
              callback.a(result)
            }
          }
        }
      }
      3 -> {
        // Reports a failed intent sender launch as a cancelled result.
        val registry: h.i_2 = target as e.l
        val exception = payload as IntentSender.SendIntentException
        val intent = Intent()
            .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
            .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception)
        // Result code 0 equals Activity.RESULT_CANCELED, and the exception is carried in the
        // intent extra.
        registry.a(argument, 0, intent)
      }
      else -> (target as x2.a_2).b.d(argument, payload as Serializable)
    }
  }
}
