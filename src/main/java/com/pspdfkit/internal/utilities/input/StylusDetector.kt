/*
 * Reports a stylus as present when any input device known to the system InputManager has a name
 * containing "pen", ignoring case.
 */
package com.pspdfkit.internal.utilities.input

import android.content.Context
import android.hardware.input.InputManager
import com.pspdfkit.internal.utilities.AppContextHolder
import java.util.Locale

internal object StylusDetector {

    /**
     * Returns whether this device has stylus input devices available.
     */
    @JvmStatic
    fun hasStylusDevice(): Boolean {
        val mgr = AppContextHolder.getApplicationContext().getSystemService(Context.INPUT_SERVICE) as InputManager

        // Ids with no device and devices without a name are skipped, so no devices gives false.
        return mgr.inputDeviceIds
            .asSequence()
            .mapNotNull { mgr.getInputDevice(it) }
            .any { device -> device.name?.lowercase(Locale.ROOT)?.contains("pen") == true }
    }
}
