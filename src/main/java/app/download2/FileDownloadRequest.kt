/*
 * Describes one file download: the source URL, target filename and directory, and optional
 * progress, completion and error callbacks. The MIME type is fixed. Equality, hashing and text
 * form are written out by hand over all seven properties, so two requests match only when their
 * callbacks also compare equal.
 */
package app.download2

import app.download.SetDownloadStatus
import java.io.File

class FileDownloadRequest(
	val url : String,
	val localFilename : String,
	val localDirectory : File,
	val onProgress :  ((Any?) -> Any?)?,
	val onComplete : SetDownloadStatus?,
	val onError : SetDownloadStatus?,
) {

	/**
	 * Not a constructor parameter, so every request reports "application/pdf" and this field never
	 * tells two requests apart.
	 */
	val mimeType : String = "application/pdf"


	override fun equals (other : Any?) : Boolean {
		if (this === other) return true
		if (other !is FileDownloadRequest) return false

		if (this.url != other.url) return false
		if (this.localFilename != other.localFilename) return false
		if (this.localDirectory != other.localDirectory) return false
		if (this.mimeType != other.mimeType) return false
		if (this.onProgress != other.onProgress) return false
		if (this.onComplete != other.onComplete) return false
		if (this.onError != other.onError) return false

		return true
	}

	override fun hashCode () : Int {
		var result = url.hashCode()
		result = 31 * result + localFilename.hashCode()
		result = 31 * result + localDirectory.hashCode()
		result = 31 * result + mimeType.hashCode()
		// A null callback adds 0 here, because Kotlin's hashCode on a nullable reference returns 0
		// for null.
		result = 31 * result + onProgress.hashCode()
		result = 31 * result + onComplete.hashCode()
		result = 31 * result + onError.hashCode()
		return result
	}

	override fun toString () : String {
		return "FileDownloadRequest(url=$url, localFilename=$localFilename, localDirectory=$localDirectory, mimeType=$mimeType, onProgress=$onProgress, onComplete=$onComplete, onError=$onError)"
	}
}
