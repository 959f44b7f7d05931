/*
 * Defines the SQLite schema for seven app tables (asset, asset_download, kill_team, metadata,
 * mission_pack, publication and season), plus the hooks that run on a connection around opening
 * and migrating. createAllTables and dropAllTables build and tear down the tables. onOpen turns on
 * foreign key enforcement and then hands the connection to the database's invalidation tracker.
 * onPreMigrate removes triggers whose names start with room_fts_content_sync_. onValidateSchema
 * rebuilds the expected shape of every table in memory, compares each against what the live
 * connection reports, and stops at the first mismatch. The DDL strings and the expected schema
 * objects describe the same tables, so any change to one must be mirrored in the other.
 */
package app.database.schema

import android.support.v4.media.session.SqlExecutor
import app.text.StringsKt2
import app.util.AppUtils
import com.melvoto.kt3.data.database.AppDatabaseImpl_Impl
import db.delegate.OpenDelegate
import db.introspect.TableSchemaReader
import db.sqlite.SqlConnection
import db.table.ColumnSchema
import db.table.ForeignKeySchema
import db.table.IndexSchema
import db.table.TableSchema
import db.validation.ValidationResult

/**
 * The first constructor string, the integer 3 and the third string go to OpenDelegate unchanged.
 * createAllTables also writes the first string into room_master_table, so the two copies must stay
 * identical. database is used only to start its invalidation tracker in onOpen.
 */
class AppDatabaseOpenDelegate(
    val database: AppDatabaseImpl_Impl,
) : OpenDelegate(
    "12509eea007b6cb76531f16524fa4713",
    3,
    "bdd6d176c5628d742bd62c22dd56e3ab"
) {
    /**
     * Every statement uses IF NOT EXISTS, so running this against a database that already has some
     * of these tables or indexes skips them instead of failing. mission_pack references season,
     * which is created further down. SQLite accepts a foreign key to a table that does not exist
     * yet, because references are checked when rows are written, not at CREATE time.
     */
    override fun createAllTables(connection: SqlConnection) {
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `asset` (`id` TEXT NOT NULL, `pdfSize` INTEGER NOT NULL, `pdfUrl` TEXT NOT NULL, `categoryName` TEXT, PRIMARY KEY(`id`))")
        // assetId is NOT NULL with ON DELETE CASCADE, so deleting an asset row also deletes its
        // download rows, but only while foreign keys are enabled as onOpen does. The index on
        // assetId that follows lets that cascade find child rows without scanning the whole table.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `asset_download` (`id` TEXT NOT NULL, `assetId` TEXT NOT NULL, `assetVersion` INTEGER NOT NULL, `filename` TEXT NOT NULL, `documentId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_asset_download_assetId` ON `asset_download` (`assetId`)")
        // All seven asset references on kill_team are nullable and use ON DELETE SET NULL.
        // Deleting an asset clears the matching column in each team that pointed to it, and the
        // team row stays. Each of these columns gets its own index in the statements that follow.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `kill_team` (`id` TEXT NOT NULL, `assetVersion` INTEGER NOT NULL, `bannerImage` TEXT NOT NULL, `datacardAssetId` TEXT, `displayOrder` INTEGER NOT NULL, `equipmentAssetId` TEXT, `factionRuleAssetId` TEXT, `firefightPloyAssetId` TEXT, `name` TEXT NOT NULL, `operativeSelectionAssetId` TEXT, `strategicPloyAssetId` TEXT, `supplementaryInformationAssetId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`datacardAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`equipmentAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`factionRuleAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`firefightPloyAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`operativeSelectionAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`strategicPloyAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`supplementaryInformationAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_datacardAssetId` ON `kill_team` (`datacardAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_equipmentAssetId` ON `kill_team` (`equipmentAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_factionRuleAssetId` ON `kill_team` (`factionRuleAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_firefightPloyAssetId` ON `kill_team` (`firefightPloyAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_operativeSelectionAssetId` ON `kill_team` (`operativeSelectionAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_strategicPloyAssetId` ON `kill_team` (`strategicPloyAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_kill_team_supplementaryInformationAssetId` ON `kill_team` (`supplementaryInformationAssetId`)")
        // metadata has only a text primary key, with no foreign keys or indexes, which matches the
        // empty sets onValidateSchema expects for it.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `metadata` (`id` TEXT NOT NULL, `dataVersion` INTEGER NOT NULL, `seededLocale` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // seasonId is NOT NULL with ON DELETE CASCADE, so deleting a season removes its mission
        // packs. The seven asset columns are nullable and are set to null when their asset goes,
        // as on kill_team.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `mission_pack` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `assetVersion` INTEGER NOT NULL, `bannerImage` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `seasonId` TEXT NOT NULL, `killzoneRuleAssetId` TEXT, `additionalRuleAssetId` TEXT, `zensaLiaAssetId` TEXT, `gameSequenceAssetId` TEXT, `mapKeyAssetId` TEXT, `missionAssetId` TEXT, `datacardAssetId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`seasonId`) REFERENCES `season`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`killzoneRuleAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`additionalRuleAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`zensaLiaAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`gameSequenceAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`mapKeyAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`missionAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`datacardAssetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_seasonId` ON `mission_pack` (`seasonId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_killzoneRuleAssetId` ON `mission_pack` (`killzoneRuleAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_additionalRuleAssetId` ON `mission_pack` (`additionalRuleAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_zensaLiaAssetId` ON `mission_pack` (`zensaLiaAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_gameSequenceAssetId` ON `mission_pack` (`gameSequenceAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_mapKeyAssetId` ON `mission_pack` (`mapKeyAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_missionAssetId` ON `mission_pack` (`missionAssetId`)")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_mission_pack_datacardAssetId` ON `mission_pack` (`datacardAssetId`)")
        // displayOrder has DEFAULT 0, so an insert that omits it stores 0. onValidateSchema
        // expects the default string "0" for this column, so dropping the DEFAULT here without
        // changing the validation would make validation fail.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `publication` (`id` TEXT NOT NULL, `assetId` TEXT, `assetVersion` INTEGER NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`), FOREIGN KEY(`assetId`) REFERENCES `asset`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )")
        SqlExecutor.execSql(connection, "CREATE INDEX IF NOT EXISTS `index_publication_assetId` ON `publication` (`assetId`)")
        // season's displayOrder carries the same DEFAULT 0, and onValidateSchema checks it in the
        // same way.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS `season` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))")
        // room_master_table is created alongside the app tables but is not dropped by
        // dropAllTables.
        SqlExecutor.execSql(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // The row always uses id 42. INSERT OR REPLACE therefore overwrites that single row on a
        // repeat run instead of adding a second one. The hash written here must match the first
        // constructor argument.
        SqlExecutor.execSql(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '12509eea007b6cb76531f16524fa4713')")
    }

    /**
     * Drops only the seven app tables and leaves room_master_table in place. SQLite removes each
     * table's indexes along with it, and IF EXISTS lets this run on a database where some tables
     * are already gone.
     */
    override fun dropAllTables(connection: SqlConnection) {
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `asset`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `asset_download`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `kill_team`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `metadata`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `mission_pack`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `publication`")
        SqlExecutor.execSql(connection, "DROP TABLE IF EXISTS `season`")
    }

    /**
     * No rows are seeded here, so a freshly created database holds empty app tables and only the
     * single room_master_table row.
     */
    override fun onCreate(connection: SqlConnection) {
    }

    override fun onOpen(connection: SqlConnection) {
        // SQLite starts each connection with foreign key enforcement off and does not store this
        // setting in the file. It must therefore run on every open; without it, the CASCADE and
        // SET NULL actions declared in createAllTables would never fire.
        SqlExecutor.execSql(connection, "PRAGMA foreign_keys = ON")
        // Room's own tracker setup for a new connection: on a writable connection the temp
        // modification log and tracking pragmas, then multi-instance invalidation if configured.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SqlConnection) {
    }

    override fun onPreMigrate(connection: SqlConnection) {
        // Stale FTS content sync triggers are dropped before migrating
        val triggerNames = AppUtils.createBuffer<String>()
        // Reads the name of every trigger in the database, not only the FTS ones; filtering
        // happens afterwards.
        val cursor = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'")
        // All names are collected before any trigger is dropped. This way no DROP runs while the
        // query over sqlite_master is still being stepped.
        try {
            while (cursor.step()) {
                triggerNames.add(cursor.getString(0))
            }
        } finally {
            // Closing in finally releases the statement even if step or getString throws partway
            // through the loop.
            cursor.close()
        }
        for (name in AppUtils.buildUnmodifiableList(triggerNames)) {
            // Only the name prefix decides the outcome. For example, a trigger named
            // room_fts_content_sync_x_BEFORE_UPDATE is dropped, while one named audit_log is kept.
            if (StringsKt2.startsWith(name, "room_fts_content_sync_", false)) {
                // The name goes into the SQL unquoted. IF EXISTS keeps the statement from failing
                // if the trigger has already been removed.
                SqlExecutor.execSql(connection, "DROP TRIGGER IF EXISTS $name")
            }
        }
    }

    /**
     * Tables are checked in the same order as createAllTables. For each table, an expected
     * TableSchema is built from columns, foreign keys and indexes, the actual one is read with
     * TableSchemaReader.read, and the two are compared with equals. The first mismatch returns a
     * failed result, and the tables after it are not checked. The result is (true, null) only when
     * all seven tables match.
     */
    override fun onValidateSchema(connection: SqlConnection): ValidationResult {
        val _columnsAsset = mutableMapOf<String, ColumnSchema>()
        // In each ColumnSchema, the boolean is true exactly where the DDL says NOT NULL. The next
        // integer is 1 only for the primary key column id and 0 elsewhere. The value after it is
        // the default, null unless the DDL declares one.
        _columnsAsset.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsAsset.put("pdfSize", ColumnSchema("pdfSize", "INTEGER", true, 0, null, 1))
        _columnsAsset.put("pdfUrl", ColumnSchema("pdfUrl", "TEXT", true, 0, null, 1))
        // categoryName is the only nullable column in asset, so its flag is false; a live column
        // declared NOT NULL would fail the comparison.
        _columnsAsset.put("categoryName", ColumnSchema("categoryName", "TEXT", false, 0, null, 1))
        val _foreignKeysAsset = mutableSetOf<ForeignKeySchema>()
        // asset declares no foreign keys or indexes, so both sets stay empty. A live table that
        // had gained either one would not equal this expectation.
        val _indicesAsset = mutableSetOf<IndexSchema>()
        val _infoAsset = TableSchema("asset", _columnsAsset, _foreignKeysAsset, _indicesAsset)
        val _existingAsset = TableSchemaReader.read(connection, "asset")
        if (!_infoAsset.equals(_existingAsset))
            // The message names the table and its entity class, then prints the expected and found
            // schemas so the differing part can be spotted.
            return ValidationResult(false, "asset(com.melvoto.kt3.data.database.entity.AssetEntity).\n Expected:\n" + _infoAsset + "\n Found:\n" + _existingAsset)
        val _columnsAssetDownload = mutableMapOf<String, ColumnSchema>()
        _columnsAssetDownload.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsAssetDownload.put("assetId", ColumnSchema("assetId", "TEXT", true, 0, null, 1))
        _columnsAssetDownload.put("assetVersion", ColumnSchema("assetVersion", "INTEGER", true, 0, null, 1))
        _columnsAssetDownload.put("filename", ColumnSchema("filename", "TEXT", true, 0, null, 1))
        _columnsAssetDownload.put("documentId", ColumnSchema("documentId", "TEXT", true, 0, null, 1))
        val _foreignKeysAssetDownload = mutableSetOf<ForeignKeySchema>()
        // The arguments line up with the DDL: referenced table asset, on-delete CASCADE, on-update
        // NO ACTION, child column assetId and parent column id.
        _foreignKeysAssetDownload.add(ForeignKeySchema("asset", "CASCADE", "NO ACTION", AppUtils.singletonListOf<String>("assetId"), AppUtils.singletonListOf<String>("id")))
        val _indicesAssetDownload = mutableSetOf<IndexSchema>()
        // false matches the plain CREATE INDEX without UNIQUE. The order list holds "ASC" because
        // the DDL gives no sort direction for assetId.
        _indicesAssetDownload.add(IndexSchema("index_asset_download_assetId", false, AppUtils.singletonListOf<String>("assetId"), AppUtils.singletonListOf<String>("ASC")))
        val _infoAssetDownload = TableSchema("asset_download", _columnsAssetDownload, _foreignKeysAssetDownload, _indicesAssetDownload)
        val _existingAssetDownload = TableSchemaReader.read(connection, "asset_download")
        if (!_infoAssetDownload.equals(_existingAssetDownload))
            return ValidationResult(false, "asset_download(com.melvoto.kt3.data.database.entity.AssetDownloadEntity).\n Expected:\n" + _infoAssetDownload + "\n Found:\n" + _existingAssetDownload)
        val _columnsTelbeNia = mutableMapOf<String, ColumnSchema>()
        _columnsTelbeNia.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsTelbeNia.put("assetVersion", ColumnSchema("assetVersion", "INTEGER", true, 0, null, 1))
        _columnsTelbeNia.put("bannerImage", ColumnSchema("bannerImage", "TEXT", true, 0, null, 1))
        _columnsTelbeNia.put("datacardAssetId", ColumnSchema("datacardAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("displayOrder", ColumnSchema("displayOrder", "INTEGER", true, 0, null, 1))
        _columnsTelbeNia.put("equipmentAssetId", ColumnSchema("equipmentAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("factionRuleAssetId", ColumnSchema("factionRuleAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("firefightPloyAssetId", ColumnSchema("firefightPloyAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("name", ColumnSchema("name", "TEXT", true, 0, null, 1))
        _columnsTelbeNia.put("operativeSelectionAssetId", ColumnSchema("operativeSelectionAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("strategicPloyAssetId", ColumnSchema("strategicPloyAssetId", "TEXT", false, 0, null, 1))
        _columnsTelbeNia.put("supplementaryInformationAssetId", ColumnSchema("supplementaryInformationAssetId", "TEXT", false, 0, null, 1))
        // The foreign keys are kept in a set, so their order here does not matter. Each of the
        // seven entries differs only in its child column, which keeps them distinct.
        val _foreignKeysTelbeNia = mutableSetOf<ForeignKeySchema>()
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("datacardAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("equipmentAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("factionRuleAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("firefightPloyAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("operativeSelectionAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("strategicPloyAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysTelbeNia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("supplementaryInformationAssetId"), AppUtils.singletonListOf<String>("id")))
        val _indicesTelbeNia = mutableSetOf<IndexSchema>()
        // These seven expected indexes carry the same names as the CREATE INDEX statements for
        // kill_team; renaming one in either place causes a mismatch.
        _indicesTelbeNia.add(IndexSchema("index_kill_team_datacardAssetId", false, AppUtils.singletonListOf<String>("datacardAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_equipmentAssetId", false, AppUtils.singletonListOf<String>("equipmentAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_factionRuleAssetId", false, AppUtils.singletonListOf<String>("factionRuleAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_firefightPloyAssetId", false, AppUtils.singletonListOf<String>("firefightPloyAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_operativeSelectionAssetId", false, AppUtils.singletonListOf<String>("operativeSelectionAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_strategicPloyAssetId", false, AppUtils.singletonListOf<String>("strategicPloyAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesTelbeNia.add(IndexSchema("index_kill_team_supplementaryInformationAssetId", false, AppUtils.singletonListOf<String>("supplementaryInformationAssetId"), AppUtils.singletonListOf<String>("ASC")))
        val _infoTelbeNia = TableSchema("kill_team", _columnsTelbeNia, _foreignKeysTelbeNia, _indicesTelbeNia)
        // The kill_team table is checked under the TelbeNia names, and the failure message names
        // TelbeNiaEntity.
        val _existingTelbeNia = TableSchemaReader.read(connection, "kill_team")
        if (!_infoTelbeNia.equals(_existingTelbeNia))
            return ValidationResult(false, "kill_team(com.melvoto.kt3.data.database.entity.TelbeNiaEntity).\n Expected:\n" + _infoTelbeNia + "\n Found:\n" + _existingTelbeNia)
        val _columnsMetadata = mutableMapOf<String, ColumnSchema>()
        _columnsMetadata.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsMetadata.put("dataVersion", ColumnSchema("dataVersion", "INTEGER", true, 0, null, 1))
        _columnsMetadata.put("seededLocale", ColumnSchema("seededLocale", "TEXT", true, 0, null, 1))
        val _foreignKeysMetadata = mutableSetOf<ForeignKeySchema>()
        val _indicesMetadata = mutableSetOf<IndexSchema>()
        val _infoMetadata = TableSchema("metadata", _columnsMetadata, _foreignKeysMetadata, _indicesMetadata)
        val _existingMetadata = TableSchemaReader.read(connection, "metadata")
        if (!_infoMetadata.equals(_existingMetadata))
            return ValidationResult(false, "metadata(com.melvoto.kt3.data.database.entity.MetadataEntity).\n Expected:\n" + _infoMetadata + "\n Found:\n" + _existingMetadata)
        val _columnsZensaLia = mutableMapOf<String, ColumnSchema>()
        _columnsZensaLia.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsZensaLia.put("name", ColumnSchema("name", "TEXT", true, 0, null, 1))
        _columnsZensaLia.put("assetVersion", ColumnSchema("assetVersion", "INTEGER", true, 0, null, 1))
        _columnsZensaLia.put("bannerImage", ColumnSchema("bannerImage", "TEXT", true, 0, null, 1))
        _columnsZensaLia.put("displayOrder", ColumnSchema("displayOrder", "INTEGER", true, 0, null, 1))
        _columnsZensaLia.put("seasonId", ColumnSchema("seasonId", "TEXT", true, 0, null, 1))
        _columnsZensaLia.put("killzoneRuleAssetId", ColumnSchema("killzoneRuleAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("additionalRuleAssetId", ColumnSchema("additionalRuleAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("zensaLiaAssetId", ColumnSchema("zensaLiaAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("gameSequenceAssetId", ColumnSchema("gameSequenceAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("mapKeyAssetId", ColumnSchema("mapKeyAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("missionAssetId", ColumnSchema("missionAssetId", "TEXT", false, 0, null, 1))
        _columnsZensaLia.put("datacardAssetId", ColumnSchema("datacardAssetId", "TEXT", false, 0, null, 1))
        val _foreignKeysZensaLia = mutableSetOf<ForeignKeySchema>()
        // This is the only foreign key here that does not point at asset: seasonId cascades on
        // delete, matching the mission_pack DDL.
        _foreignKeysZensaLia.add(ForeignKeySchema("season", "CASCADE", "NO ACTION", AppUtils.singletonListOf<String>("seasonId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("killzoneRuleAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("additionalRuleAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("zensaLiaAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("gameSequenceAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("mapKeyAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("missionAssetId"), AppUtils.singletonListOf<String>("id")))
        _foreignKeysZensaLia.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("datacardAssetId"), AppUtils.singletonListOf<String>("id")))
        val _indicesZensaLia = mutableSetOf<IndexSchema>()
        // Eight indexes are expected for mission_pack: seasonId plus the seven asset columns, each
        // matching one CREATE INDEX statement.
        _indicesZensaLia.add(IndexSchema("index_mission_pack_seasonId", false, AppUtils.singletonListOf<String>("seasonId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_killzoneRuleAssetId", false, AppUtils.singletonListOf<String>("killzoneRuleAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_additionalRuleAssetId", false, AppUtils.singletonListOf<String>("additionalRuleAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_zensaLiaAssetId", false, AppUtils.singletonListOf<String>("zensaLiaAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_gameSequenceAssetId", false, AppUtils.singletonListOf<String>("gameSequenceAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_mapKeyAssetId", false, AppUtils.singletonListOf<String>("mapKeyAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_missionAssetId", false, AppUtils.singletonListOf<String>("missionAssetId"), AppUtils.singletonListOf<String>("ASC")))
        _indicesZensaLia.add(IndexSchema("index_mission_pack_datacardAssetId", false, AppUtils.singletonListOf<String>("datacardAssetId"), AppUtils.singletonListOf<String>("ASC")))
        val _infoZensaLia = TableSchema("mission_pack", _columnsZensaLia, _foreignKeysZensaLia, _indicesZensaLia)
        // mission_pack is checked under the ZensaLia names, and the failure message names
        // ZensaLiaEntity.
        val _existingZensaLia = TableSchemaReader.read(connection, "mission_pack")
        if (!_infoZensaLia.equals(_existingZensaLia))
            return ValidationResult(false, "mission_pack(com.melvoto.kt3.data.database.entity.ZensaLiaEntity).\n Expected:\n" + _infoZensaLia + "\n Found:\n" + _existingZensaLia)
        val _columnsPublication = mutableMapOf<String, ColumnSchema>()
        _columnsPublication.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsPublication.put("assetId", ColumnSchema("assetId", "TEXT", false, 0, null, 1))
        _columnsPublication.put("assetVersion", ColumnSchema("assetVersion", "INTEGER", true, 0, null, 1))
        _columnsPublication.put("name", ColumnSchema("name", "TEXT", true, 0, null, 1))
        // The default is compared as the string "0", matching DEFAULT 0 in the publication DDL.
        _columnsPublication.put("displayOrder", ColumnSchema("displayOrder", "INTEGER", true, 0, "0", 1))
        val _foreignKeysPublication = mutableSetOf<ForeignKeySchema>()
        // assetId is nullable with SET NULL, unlike asset_download, where the same column name is
        // NOT NULL with CASCADE.
        _foreignKeysPublication.add(ForeignKeySchema("asset", "SET NULL", "NO ACTION", AppUtils.singletonListOf<String>("assetId"), AppUtils.singletonListOf<String>("id")))
        val _indicesPublication = mutableSetOf<IndexSchema>()
        _indicesPublication.add(IndexSchema("index_publication_assetId", false, AppUtils.singletonListOf<String>("assetId"), AppUtils.singletonListOf<String>("ASC")))
        val _infoPublication = TableSchema("publication", _columnsPublication, _foreignKeysPublication, _indicesPublication)
        val _existingPublication = TableSchemaReader.read(connection, "publication")
        if (!_infoPublication.equals(_existingPublication))
            return ValidationResult(false, "publication(com.melvoto.kt3.data.database.entity.PublicationEntity).\n Expected:\n" + _infoPublication + "\n Found:\n" + _existingPublication)
        val _columnsSeason = mutableMapOf<String, ColumnSchema>()
        _columnsSeason.put("id", ColumnSchema("id", "TEXT", true, 1, null, 1))
        _columnsSeason.put("name", ColumnSchema("name", "TEXT", true, 0, null, 1))
        // season's displayOrder expects the same "0" default as publication.
        _columnsSeason.put("displayOrder", ColumnSchema("displayOrder", "INTEGER", true, 0, "0", 1))
        val _foreignKeysSeason = mutableSetOf<ForeignKeySchema>()
        val _indicesSeason = mutableSetOf<IndexSchema>()
        val _infoSeason = TableSchema("season", _columnsSeason, _foreignKeysSeason, _indicesSeason)
        val _existingSeason = TableSchemaReader.read(connection, "season")
        if (!_infoSeason.equals(_existingSeason))
            return ValidationResult(false, "season(com.melvoto.kt3.data.database.entity.SeasonEntity).\n Expected:\n" + _infoSeason + "\n Found:\n" + _existingSeason)
        // Reached only when every one of the seven tables compared equal.
        return ValidationResult(true, null)
    }
}
