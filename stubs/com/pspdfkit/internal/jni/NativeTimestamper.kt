// Stands in for the engine's RFC 3161 timestamper: writes the DER request for the SHA-256 of the signature and reads
// the token out of the server's DER reply.
package com.pspdfkit.internal.jni

import android.util.Base64
import com.pspdfkit.internal.signatures.timestamps.TimestampRequest
import com.pspdfkit.internal.signatures.timestamps.TimestampTokenPayload
import java.io.ByteArrayOutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.SecureRandom
import serialization.JsonFormat

object NativeTimestamper {
    private val SHA256 = byteArrayOf(0x06, 0x09, 0x60, 0x86.toByte(), 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01)

    private fun tlv(tag: Int, vararg parts: ByteArray): ByteArray {
        val content = parts.fold(ByteArray(0)) { a, b -> a + b }
        val out = ByteArrayOutputStream().apply { write(tag) }
        if (content.size < 0x80) out.write(content.size) else {
            val len = BigInteger.valueOf(content.size.toLong()).toByteArray().dropWhile { it == 0.toByte() }
            out.write(0x80 or len.size); out.write(len.toByteArray())
        }
        out.write(content)
        return out.toByteArray()
    }

    @JvmStatic
    fun generateTimestampRequest(authority: NativeTimestampAuthorityInfo, signedData: ByteArray, certReq: Boolean): String {
        val hash = MessageDigest.getInstance("SHA-256").digest(signedData)
        val nonce = BigInteger(63, SecureRandom())
        val request = tlv(0x30, tlv(0x02, byteArrayOf(1)),
            tlv(0x30, tlv(0x30, SHA256, byteArrayOf(0x05, 0x00)), tlv(0x04, hash)),
            tlv(0x02, nonce.toByteArray()), tlv(0x01, byteArrayOf(if (certReq) 0xFF.toByte() else 0)))
        val body = Base64.encodeToString(request, Base64.NO_WRAP)
        return JsonFormat.DEFAULT.encodeToString(TimestampRequest.serializer(),
            TimestampRequest(authority.url, body, "application/timestamp-query", nonce.toString(16)))
    }

    /** Length and start of the content of the DER element at [at]. */
    private fun element(der: ByteArray, at: Int): Pair<Int, Int> {
        val first = der[at + 1].toInt() and 0xFF
        if (first < 0x80) return first to at + 2
        val n = first and 0x7F
        return BigInteger(1, der.copyOfRange(at + 2, at + 2 + n)).toInt() to at + 2 + n
    }

    @JvmStatic
    fun deserializeTimestampToken(json: String): NativeDigitalSignatureBinaryResult {
        val payload = JsonFormat.DEFAULT.decodeFromString(TimestampTokenPayload.serializer(), json)
        if (payload.responseCode != 200) return NativeDigitalSignatureResult.failure("Timestamp server answered ${payload.responseCode}")
        return try {
            val reply = Base64.decode(payload.token, Base64.DEFAULT)
            val (_, statusInfoAt) = element(reply, 0)
            val (statusInfoLength, statusAt) = element(reply, statusInfoAt)
            val (statusLength, statusValueAt) = element(reply, statusAt)
            val status = BigInteger(reply.copyOfRange(statusValueAt, statusValueAt + statusLength)).toInt()
            val tokenAt = statusAt + statusInfoLength
            if (status > 1 || tokenAt >= reply.size) NativeDigitalSignatureResult.failure("Timestamp refused, status $status")
            else NativeDigitalSignatureResult(reply.copyOfRange(tokenAt, reply.size), null)
        } catch (e: RuntimeException) {
            NativeDigitalSignatureResult.failure("Malformed timestamp reply")
        }
    }
}
