// Stands in for the SDK's signature storage: signatures kept as JSON rows in the SQLite database of SignatureDatabaseHelper.
package com.pspdfkit.signatures.storage

import android.content.ContentValues
import android.content.Context
import com.pspdfkit.internal.db.SignatureDatabaseHelper
import com.pspdfkit.signatures.Signature
import org.json.JSONObject

class DatabaseSignatureStorage(context: Context, databaseName: String = "pspdfkit_signatures.db") {
    private val helper = SignatureDatabaseHelper(context, databaseName)

    /** Stores the signature and returns it with its row id. */
    fun addSignature(signature: Signature): Signature {
        val values = ContentValues().apply { put("signature_json", signature.toJson().toString()) }
        return signature.copy(id = helper.writableDatabase.insertOrThrow("signatures", null, values))
    }

    /** The stored signatures, oldest first. */
    fun getSignatures(): List<Signature> =
        helper.readableDatabase.query("signatures", arrayOf("_id", "signature_json"), null, null, null, null, "_id").use { cursor ->
            generateSequence { if (cursor.moveToNext()) Signature.fromJson(JSONObject(cursor.getString(1)), cursor.getLong(0)) else null }.toList()
        }

    fun removeSignatures(signatures: List<Signature>) {
        for (signature in signatures) helper.writableDatabase.delete("signatures", "_id = ?", arrayOf(signature.id.toString()))
    }
}
