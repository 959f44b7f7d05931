/*
 * Checks which InstantErrorCode values ErrorCodeUtils counts as recoverable; values() keeps
 * declaration order and filter keeps it too, so the expected list must follow the enum's order.
 */
package com.pspdfkit.internal.instant.utilities

import com.pspdfkit.instant.exceptions.InstantErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCodeUtilsTest {
    @Test
    fun onlyTransientFailuresAreRecoverable() {
        assertEquals(
            listOf(InstantErrorCode.AUTHENTICATION_FAILED, InstantErrorCode.UNKNOWN, InstantErrorCode.REQUEST_FAILED),
            InstantErrorCode.values().filter { ErrorCodeUtils.isRecoverableError(it) },
        )
    }
}
