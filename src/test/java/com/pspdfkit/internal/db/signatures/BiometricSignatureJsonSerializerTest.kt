/*
 * Round-trips biometric signature data through the JSON serializer and checks that the values come
 * back with the timestamps rebased to the first point.
 */
package com.pspdfkit.internal.db.signatures

import com.pspdfkit.signatures.BiometricSignatureData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BiometricSignatureJsonSerializerTest {
    @Test
    fun storedDataReadsBackWithTimesFromTheFirstPoint() {
        val serializer = BiometricSignatureJsonSerializer()
        val data = BiometricSignatureData(listOf(0.5f, 1f), listOf(1000L, 1040L), 2f, BiometricSignatureData.InputMethod.STYLUS)

        val read = serializer.fromJson(serializer.toJson(data))

        // Times 1000 and 1040 read back as 0 and 40, while the pressures, the 2f value and the
        // input method come back unchanged.
        assertEquals(BiometricSignatureData(listOf(0.5f, 1f), listOf(0L, 40L), 2f, BiometricSignatureData.InputMethod.STYLUS), read)
    }
}
