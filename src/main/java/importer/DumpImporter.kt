/*
 * Reads the asset on the IO dispatcher, decodes it as a ParsedDataDump, asks the seeder whether to
 * skip, then collects and seeds the language's rows. The whole file is read and parsed even when
 * the import is then skipped.
 */
package importer

import android.content.Context
import app.seed.ParsedDataDump
import app.seed.ValueMapper
import common.RepositoryUseCase
import dao.ContentDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Seeds the database from a bundled dump for one language. A language already seeded at the
 * dump's data version is skipped; another language or a newer data version seeds again. The
 * seeding runs through [seeder]; [contentDao] is the asset-download DAO handed over with it.
 */
class DumpImporter(
    @JvmField val contentDao: ContentDao,
    private val context: Context,
    private val seeder: RepositoryUseCase,
) {
    @Suppress("UNCHECKED_CAST")
    private val json = Json(builderAction = ValueMapper(0) as JsonBuilder.() -> Unit)

    suspend fun import(fileName: String, language: String) {
        val text = withContext(Dispatchers.IO) {
            // use closes the reader even on failure; a missing asset throws IOException out of
            // import.
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
        val dump = json.decodeFromString(ParsedDataDump.serializer(), text)
        val seedDao = seeder.seedDao
        // isLocaleSeeded short-circuits: an unseeded language is seeded without calling
        // runInTransaction, and a seeded one returns only when that call answers false.
        if (seeder.isLocaleSeeded(language) && !seedDao.runInTransaction(dump.metadata.dataVersion)) return
        seeder.seed(seedDao.collectSeeds(dump, language))
    }
}
