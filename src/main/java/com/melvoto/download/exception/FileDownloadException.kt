/*
 * Reports a failed download, putting the URL, HTTP status and cause into its message.
 */
package com.melvoto.download.exception

class FileDownloadException(val url: String, val httpStatusCode: Int? = null, override val cause: Throwable? = null) : Throwable("RESPONSE: $httpStatusCode, URL: $url, CAUSE: ${cause?.message}")
