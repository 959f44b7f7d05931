package asset

import com.melvoto.kt3.data.database.entity.AssetDownloadEntity
import db.sqlite.SqlStatement
import logging.Logging
import logs.MessageLogger
import tables.SharedBuffers

/**
 * Messages go to the shared Logging instance.
 */
class AssetDownloadBinder : MessageLogger {

	override fun log(message : String) {
		Logging.instance.log(message)
	}

	companion object {

		@JvmStatic
		fun getBuffer() : FloatArray {
			// The 91-float buffer is made on first use and then kept in SharedBuffers for reuse.
			return SharedBuffers.buffer ?: FloatArray(91).also { SharedBuffers.buffer = it }
		}

		@JvmStatic
		fun bindEntity(statement : SqlStatement, entity : Any?) {
			val e = entity as AssetDownloadEntity
			// Column order: id, assetId, assetVersion, filename, documentId, and then the primary key again (id).
			statement.bindString(1, e.id)
			statement.bindString(2, e.assetId)
			statement.bindLong(3, e.assetVersion.toLong())
			statement.bindString(4, e.filename)
			statement.bindString(5, e.documentId)
			statement.bindString(6, e.id)
		}

		/**
		 * On Android mapLibraryName("foo") gives "libfoo.so". A name already in that form is
		 * returned unchanged, so it is never mapped twice.
		 */
		@JvmStatic
		fun resolveLibraryName(name : String) : String {
			// Library names can be either raw or already mapped (e.g. "libfoo.so").
			return if (name.startsWith("lib") && name.endsWith(".so")) name else System.mapLibraryName(name)
		}

	}

}
