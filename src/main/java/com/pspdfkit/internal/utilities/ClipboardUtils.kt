package com.pspdfkit.internal.utilities

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import com.pspdfkit.utils.PdfLog

/**
 * Utility class for working with the Android clipboard.
 */
object ClipboardUtils {
  /**
   * Set the clipboard contents to a plain text string.
   * If the text is null or empty, the clipboard contents will not change and the function returns
   * `false`.
   *
   * @param text The text.
   * @param label An optional label.
   * @param context An optional `Context`, used to show a toast on success or failure.
   * @param successToast Optional string resource ID of a message to display when the copy
   * succeeds.
   * @param failToast Optional string resource ID of a message to display when the copy fails.
   * @param toastDuration Optional duration for the success or fail toast.
   * @return `true` if the copy succeeded, `false` otherwise.
   */
  @JvmStatic
  @JvmOverloads
  fun copyText(
      text: CharSequence?,
      label: CharSequence? = "",
      context: Context? = null,
      @StringRes successToast: Int = 0,
      @StringRes failToast: Int = 0,
      toastDuration: Int = Toast.LENGTH_SHORT
  ): Boolean {
    // Null and empty text both leave the clipboard untouched and make the call return false.
    val clipContents = if (text.isNullOrEmpty()) null else text
    return clipContents?.let { ClipData.newPlainText(label, it).let { clip -> setClip(clip, context, successToast, failToast, toastDuration) } } ?: false
  }

  /**
   * Set the given clipboard contents.
   *
   * @param clipData The clip to set.
   * @param context An optional `Context`, used to show a toast on success or failure.
   * @param successToast Optional string resource ID of a message to display when the copy
   * succeeds.
   * @param failToast Optional string resource ID of a message to display when the copy fails.
   * @param toastDuration Optional duration for the success or fail toast.
   * @return `true` if the copy succeeded, `false` otherwise.
   */
  @JvmStatic
  fun setClip(
      clipData: ClipData,
      context: Context? = null,
      @StringRes successToast: Int = 0,
      @StringRes failToast: Int = 0,
      toastDuration: Int = Toast.LENGTH_SHORT
  ): Boolean {
    // Without a context the application context is used, but no toast can be shown then.
    val clipboardManager = v1.b_2.b(context ?: AppContextHolder.getApplicationContext(), ClipboardManager::class.java)

    if (clipboardManager == null) {
      return false
    }

    // Any throwable from the clipboard service is logged and turned into a false result instead of
    // reaching the caller.
    val success = try {
      clipboardManager.setPrimaryClip(clipData)
      true
    } catch (t: Throwable) {
      PdfLog.w(TAG, t, "Error on setPrimaryClip")
      false
    }

    // Toasts are shown only on the main thread, so calls from other threads still copy but stay
    // silent.
    if (context != null && Looper.myLooper() == Looper.getMainLooper()) {
      val message = when {
        // A resource ID of 0 means no message, so the default arguments show no toast.
        success && successToast > 0 -> {
          context.getString(successToast)
        }
        !success && failToast > 0 -> {
          context.getString(failToast)
        }
        else -> {
          null
        }
      }
      if (message != null) {
        Toast.makeText(context, message, toastDuration).show()
      }
    }

    return success
  }

  private const val TAG = "PSPDF.ClipboardUtils"
}
