/*
 * Covers two parts of digital signing: signDocument must report a licence failure through its
 * error callback, and the timestamp helpers must build, send and parse a request against a local
 * HTTP server. The request is created, a temp file is prepared and the body written to it, the
 * file is sent, and the status code and the Base64 of the reply are parsed. The server records
 * what it receives, so the test checks the request as well as the result.
 */
package com.pspdfkit.internal.signatures

import android.net.Uri
import com.pspdfkit.document.PdfDocumentLoader
import com.pspdfkit.document.providers.WritableDataProvider
import com.pspdfkit.document.writePdf
import com.pspdfkit.exceptions.InvalidPSPDFKitLicenseException
import com.pspdfkit.forms.SignatureFormField
import com.pspdfkit.internal.forms.InternalSignatureFormField
import com.pspdfkit.internal.jni.NativeFormField
import com.pspdfkit.internal.signatures.timestamps.createRequest
import com.pspdfkit.internal.signatures.timestamps.parseTimestampResponse
import com.pspdfkit.internal.signatures.timestamps.prepareTempFile
import com.pspdfkit.internal.signatures.timestamps.sendTimestampRequest
import com.pspdfkit.internal.signatures.timestamps.writeBodyToFile
import com.pspdfkit.signatures.DigitalSignatureInfo
import com.pspdfkit.signatures.SignerOptions
import com.pspdfkit.signatures.timestamp.TimestampData
import com.sun.net.httpserver.HttpServer
import android.util.Base64
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DigitalSigningTest {
    @get:Rule
    val folder = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun signingIsRefusedWithoutTheDigitalSignatureFeature() {
        val document = PdfDocumentLoader.openDocument(context, Uri.fromFile(writePdf(folder.newFile("a.pdf"), PDRectangle.A6 to "x")))
        val output = object : WritableDataProvider {
            override fun getSize() = 0L
            override fun write(data: ByteArray) = true
        }
        // The output accepts and drops every write, and the field wraps a native field named
        // Signature1 that belongs to no document; the test expects a refusal, so nothing is ever
        // written.
        val options = SignerOptions(SignatureFormField(DigitalSignatureInfo(document), InternalSignatureFormField(NativeFormField("Signature1"))), output)
        var failure: Throwable? = null

        // The error callback records the failure, and the success callback stores an
        // AssertionError so that an unexpected success still fails the check below.
        SigningManagerInternal.signDocument(context, options, null, { failure = it }, { failure = AssertionError("signed") })
        // Idling the main looper runs the callbacks posted to it, so failure is set before it is
        // checked.
        ShadowLooper.idleMainLooper()

        assertTrue(failure is InvalidPSPDFKitLicenseException)
    }

    private fun timestampServer(code: Int, reply: ByteArray, received: MutableList<String>) =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/tsa") { exchange ->
                val body = exchange.requestBody.readBytes()
                // Each request records its Content-Type header and the first byte of its body, so
                // the test can check what was sent without parsing it.
                received += "${exchange.requestHeaders.getFirst("Content-Type")} ${body[0]}"
                // The declared length equals the reply's size, so the client reads exactly the
                // reply bytes.
                exchange.sendResponseHeaders(code, reply.size.toLong())
                exchange.responseBody.use { it.write(reply) }
            }
            start()
        }

    private fun requestTimestamp(code: Int, reply: ByteArray, received: MutableList<String>) =
        timestampServer(code, reply, received).let { server ->
            try {
                val request = TimestampData("http://${server.address.hostString}:${server.address.port}/tsa").createRequest(byteArrayOf(1, 2, 3))
                val file = "timestamp_request.tsq".prepareTempFile(folder.root)
                request.writeBodyToFile(file)
                val response = request.sendTimestampRequest(file)
                // The reply body is read once and passed on as Base64 together with the status
                // code, which decides between a token and an error.
                request.parseTimestampResponse(response.code, Base64.encodeToString(response.body!!.bytes(), Base64.DEFAULT))
            } finally {
                server.stop(0)
            }
        }

    @Test
    fun aTimestampTokenComesBackFromTheServer() {
        val token = byteArrayOf(0x30, 0x03, 0x04, 0x01, 0x07)
        val received = mutableListOf<String>()

        // The reply is a fixed prefix followed by token, and the parsed value must be exactly the
        // token bytes.
        val result = requestTimestamp(200, byteArrayOf(0x30, 0x0A, 0x30, 0x03, 0x02, 0x01, 0x00) + token, received)

        // One request arrived with the timestamp-query content type; 48 is its first body byte
        // printed as a signed decimal.
        assertEquals(listOf("application/timestamp-query 48"), received)
        assertArrayEquals(token, result.value)
    }

    @Test
    fun aServerErrorGivesNoToken() {
        // A 500 status with a one-byte body must come back as an error result, not a token.
        val result = requestTimestamp(500, byteArrayOf(0), mutableListOf())

        assertTrue(result.hasError)
    }
}
