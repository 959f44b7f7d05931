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
 * dump's data version is skipped; another language or a newer data version seeds again.
 */
class DumpImporter(
    private val contentDao: ContentDao,
    private val context: Context,
    private val seeder: RepositoryUseCase,
) {
    @Suppress("UNCHECKED_CAST")
    private val json = Json(builderAction = ValueMapper(0) as JsonBuilder.() -> Unit)

    suspend fun import(fileName: String, language: String) {
        val text = withContext(Dispatchers.IO) {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        }
        val dump = json.decodeFromString(ParsedDataDump.serializer(), text)
        if (seeder.isLocaleSeeded(language) && !contentDao.runInTransaction(dump.metadata.dataVersion)) return
        seeder.seed(contentDao.collectSeeds(dump, language))
    }
}
