/*
 * Forwards load either to a dump importer or to another import use case it wraps, so wrappers can
 * be chained.
 */
package dataimport

import importer.DumpImporter

/**
 * Imports a bundled data dump. The plain form runs the [DumpImporter]; kind 19 wraps another
 * import use case and keeps the download repository for the downloads job.
 */
class ImportUseCase private constructor(
    @JvmField val kind: Int,
    private val inner: ImportUseCase?,
    private val importer: DumpImporter?,
    @JvmField val downloadRepository: Any?,
    @JvmField val flag: Boolean,
) {
    constructor(importer: DumpImporter) : this(0, null, importer, null, false)

    constructor(kind: Int, inner: ImportUseCase, downloadRepository: Any?, flag: Boolean) :
        this(kind, inner, null, downloadRepository, flag)

    /** Seeds the database from [fileName] in the app's assets for [language]. */
    suspend fun load(fileName: String, language: String) {
        // Each public constructor sets exactly one of importer and inner, so inner!! is reached
        // only on wrappers, which always have one.
        if (importer != null) importer.import(fileName, language) else inner!!.load(fileName, language)
    }
}
