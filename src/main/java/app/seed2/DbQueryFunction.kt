/*
 * Implements one function type whose body is picked by an integer kind, with the captured string
 * serving as a query parameter, log text or comparison key. Kinds 0 and 6, and every kind that
 * reaches the else branch, query a SQLiteConnection: each prepares a statement, binds the string
 * at index 1, reads at most one row and closes the statement in finally. Kinds 1 to 5 cast the
 * input to a logging error type, a semantics receiver, a PDF annotation or a download progress
 * value. Callers must pass the input type their kind expects, or the cast throws
 * ClassCastException.
 */
package app.seed2

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.download.AssetDownloadProgress
import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import com.melvoto.kt3.data.database.entity.AssetEntity
import com.pspdfkit.annotations.Annotation
import logging.Logging

// Several callbacks share this class: kind selects the body, argument is the captured string.
class DbQueryFunction(private val argument: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? {
        when (kind) {
            0 -> {
                val language = argument
                val conn = connection as SQLiteConnection
                val stmt0 = conn.prepare("\n" +
                    "        SELECT\n" +
                    "            EXISTS (\n" +
                    "                SELECT\n" +
                    "                    1\n" +
                    "                FROM\n" +
                    "                    metadata\n" +
                    "                WHERE\n" +
                    "                    seededLocale = ?\n" +
                    "            )\n" +
                    "    ")
                try {
                    stmt0.bindText(1, language)
                    // EXISTS always yields a single 0 or 1 in column 0, so a locale with no
                    // metadata row gives 0 and the result is false; the false branch covers step
                    // returning no row.
                    val _result = if (stmt0.step()) stmt0.getLong(0).toInt() != 0 else false
                    return _result
                } finally {
                    // Closing in finally releases the statement even when binding or stepping
                    // throws.
                    stmt0.close()
                }
            }
            1 -> {
                val error = connection as U2.e_2
                val log = Logging.logger
                // The throwable's stack trace follows the argument on a new line, so the log entry
                // names the failing image and then gives the trace.
                val trace = error.b.c.stackTraceToString()
                log.log(" ~Failed to load image: $argument.\n$trace")
                return Unit
            }
            2 -> {
                val receiver = connection as SemanticsPropertyReceiver
                R0.s_2.d(receiver, argument)
                return Unit
            }
            3 -> {
                val annotation = connection as Annotation
                return com.pspdfkit.internal.views.inspector.b_2.B(argument, annotation)
            }
            4 -> {
                val progress = connection as AssetDownloadProgress
                // String equality is exact and case-sensitive, so the result is true only for the
                // progress whose entityId matches the captured id.
                return (progress.entityId == argument)
            }
            5 -> {
                val progress = connection as AssetDownloadProgress
                // Performs the same equality test as kind 4.
                return (progress.entityId == argument)
            }
            6 -> {
                val id = argument
                val conn = connection as SQLiteConnection
                val stmt0 = conn.prepare("\n" +
                    "        SELECT *\n" +
                    "        FROM asset\n" +
                    "        WHERE id = ?\n" +
                    "        ")
                try {
                    stmt0.bindText(1, id)
                    // Columns are looked up by name before stepping, so a missing column throws
                    // before any row is read and the SELECT * column order does not matter.
                    val nameCol0 = getColumnIndexOrThrow(stmt0, "id")
                    val nameCol1 = getColumnIndexOrThrow(stmt0, "pdfSize")
                    val nameCol2 = getColumnIndexOrThrow(stmt0, "pdfUrl")
                    val nameCol3 = getColumnIndexOrThrow(stmt0, "categoryName")
                    // Only the first matching row is read, and no match returns null; categoryName
                    // is the one column checked for SQL NULL before reading.
                    val _result = if (stmt0.step()) AssetEntity(
                        stmt0.getText(nameCol0),
                        stmt0.getLong(nameCol1).toInt(),
                        stmt0.getText(nameCol2),
                        if (stmt0.isNull(nameCol3)) null else stmt0.getText(nameCol3)
                    ) else null
                    return _result
                } finally {
                    stmt0.close()
                }
            }
            else -> {
                val assetId = argument
                val conn = connection as SQLiteConnection
                val stmt0 = conn.prepare("\n" +
                    "        SELECT *\n" +
                    "        FROM asset_download\n" +
                    "        WHERE assetId = ?\n" +
                    "        ")
                try {
                    stmt0.bindText(1, assetId)
                    val nameCol0 = getColumnIndexOrThrow(stmt0, "id")
                    val nameCol1 = getColumnIndexOrThrow(stmt0, "assetId")
                    val nameCol2 = getColumnIndexOrThrow(stmt0, "assetVersion")
                    val nameCol3 = getColumnIndexOrThrow(stmt0, "filename")
                    val nameCol4 = getColumnIndexOrThrow(stmt0, "documentId")
                    // The five values go positionally into the entity constructor, with
                    // assetVersion read as a Long and narrowed to Int.
                    val _result = if (stmt0.step()) AssetDownloadEntity(
                        stmt0.getText(nameCol0),
                        stmt0.getText(nameCol1),
                        stmt0.getLong(nameCol2).toInt(),
                        stmt0.getText(nameCol3),
                        stmt0.getText(nameCol4)
                    ) else null
                    return _result
                } finally {
                    stmt0.close()
                }
            }
        }
    }
}
