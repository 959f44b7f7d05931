package com.pspdfkit.internal.signatures.timestamps

import serialization.JsonFormat
import android.util.Base64
import com.pspdfkit.internal.jni.NativeDigitalSignatureBinaryResult
import com.pspdfkit.internal.jni.NativeTimestampAuthorityInfo
import com.pspdfkit.internal.jni.NativeTimestamper
import com.pspdfkit.signatures.timestamp.TimestampData
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Creates a TimestampRequest from a TimestampData instance.
 */
internal fun TimestampData.createRequest(signedData: ByteArray): TimestampRequest {
    val serializedRequestData = NativeTimestamper.generateTimestampRequest(
        NativeTimestampAuthorityInfo(url, username, password),
        signedData,
        true
    )
    // The native layer returns the request as a JSON string, which is parsed here.
    return JsonFormat.DEFAULT.decodeFromString(TimestampRequest.serializer(), serializedRequestData)
}

/**
 * Writes the body of this TimestampRequest to the passed file.
 */
@Throws(IOException::class)
internal fun TimestampRequest.writeBodyToFile(tempFile: File) {
    // body holds Base64 text. Malformed input makes decode throw IllegalArgumentException rather
    // than IOException.
    val decodedData = Base64.decode(body, Base64.DEFAULT)
    val stream = FileOutputStream(tempFile)
    stream.write(decodedData)
    stream.close()
}

/**
 * Prepares a temporary file with the given name in the given directory. If it already exists, it is deleted.
 */
internal fun String.prepareTempFile(dir: File): File {
    val tempFile = File(dir, this)
    tempFile.takeIf { it.exists() }?.delete()
    return tempFile
}

/**
 * Send the timestamp request and return the response.
 *
 * @throws IOException
 */
@Throws(IOException::class)
internal fun TimestampRequest.sendTimestampRequest(tempFile: File): Response {
    val client = OkHttpClient()
    // The body is created without a media type, so the request's content type comes only from the
    // header added below.
    val requestBody = tempFile.asRequestBody()
    val request: Request = Request.Builder()
        .url(url)
        .post(requestBody)
        .addHeader("Content-Type", contentType)
        .build()
    // execute() blocks the calling thread until the server answers, so this must run off the main
    // thread. The caller owns the returned Response and has to close it.
    return client.newCall(request).execute()
}

/**
 * Parses the timestamp response and returns the result.
 */
internal fun TimestampRequest.parseTimestampResponse(
    responseCode: Int,
    timestampToken: String
): NativeDigitalSignatureBinaryResult {
    // The token is sent back together with this request's requestId and the HTTP status code, so
    // the native side receives all three as one JSON payload.
    val serializedTokenData = JsonFormat.DEFAULT.encodeToString(
        TimestampTokenPayload.serializer(),
        TimestampTokenPayload(requestId, responseCode, timestampToken)
    )
    return NativeTimestamper.deserializeTimestampToken(serializedTokenData)
}
