// Stands in for the SDK's electronic signature: drawn lines, or typed text in a font; its ink colour and any
// biometric data; kept as JSON by the signature storage.
package com.pspdfkit.signatures

import android.graphics.PointF
import com.pspdfkit.internal.db.signatures.BiometricSignatureJsonSerializer
import org.json.JSONArray
import org.json.JSONObject

data class Signature(
    val inkColor: Int,
    val lineWidth: Float = 4f,
    val lines: List<List<PointF>> = emptyList(),
    val text: String? = null,
    val fontName: String? = null,
    val biometricData: BiometricSignatureData? = null,
    val id: Long = -1,
) {
    val isTyped: Boolean get() = text != null

    fun toJson(): JSONObject = JSONObject()
        .put("inkColor", inkColor)
        .put("lineWidth", lineWidth.toDouble())
        .put("lines", JSONArray(lines.map { line -> JSONArray(line.flatMap { listOf(it.x.toDouble(), it.y.toDouble()) }) }))
        .put("text", text)
        .put("fontName", fontName)
        .put("biometricData", BiometricSignatureJsonSerializer().toJson(biometricData))

    companion object {
        @JvmStatic
        fun fromJson(json: JSONObject, id: Long): Signature {
            val lines = json.getJSONArray("lines").let { all ->
                (0 until all.length()).map { i ->
                    val xy = all.getJSONArray(i)
                    (0 until xy.length() step 2).map { PointF(xy.getDouble(it).toFloat(), xy.getDouble(it + 1).toFloat()) }
                }
            }
            return Signature(
                json.getInt("inkColor"), json.getDouble("lineWidth").toFloat(), lines,
                json.optString("text").takeIf { json.has("text") }, json.optString("fontName").takeIf { json.has("fontName") },
                BiometricSignatureJsonSerializer().fromJson(json.optJSONObject("biometricData")), id,
            )
        }
    }
}
