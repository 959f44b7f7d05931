// Stands in for the SDK's permission fragment: asks for the permissions, tells the callback whether all were
// granted and, when one is denied for good, shows the rationale.
package com.pspdfkit.internal.permission

import android.content.pm.PackageManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import na.BookmarkCallback

internal class AndroidPermissionDialogHandler(private val permissions: Array<String>) : Fragment() {
    private var callback: BookmarkCallback? = null
    private var rationaleStringRes = 0
    var isDone = false
        private set

    fun setCallback(callback: BookmarkCallback) { this.callback = callback }

    fun setRationaleStringRes(res: Int) { rationaleStringRes = res }

    fun requestPermissions() = requestPermissions(permissions, REQUEST_CODE)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode != REQUEST_CODE) return
        isDone = true
        val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        val activity = requireActivity()
        if (!granted && permissions.any { !activity.shouldShowRequestPermissionRationale(it) }) {
            Toast.makeText(activity, rationaleStringRes, Toast.LENGTH_LONG).show()
        }
        parentFragmentManager.beginTransaction().remove(this).commit()
        callback?.invoke(granted)
    }

    private companion object {
        const val REQUEST_CODE = 0x5053
    }
}
