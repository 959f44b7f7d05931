package com.pspdfkit.internal.instant.utilities

import com.pspdfkit.instant.exceptions.InstantErrorCode
import org.junit.Assert.assertEquals
import org.junit.Test

class ErrorCodeUtilsTest {
    @Test
    fun onlyAFailedRequestIsUnrecoverable() {
        assertEquals(listOf(InstantErrorCode.REQUEST_FAILED), InstantErrorCode.values().filterNot { ErrorCodeUtils.isRecoverableError(it) })
    }
}
