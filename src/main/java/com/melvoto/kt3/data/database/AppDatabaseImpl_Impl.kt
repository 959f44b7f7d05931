/*
 * Supplies the concrete Room database behind AppDatabaseImpl and wires its schema upkeep. It
 * builds eight lazy DAO holders from DaoProvider objects, each bound to this instance and an index
 * from 0 to 7, and keeps seven of them in fields. It also lists the auto-migrations from version 1
 * to 3 and the tables whose changes are tracked. Opening the database is handed to
 * AppDatabaseOpenDelegate.
 */
package com.melvoto.kt3.data.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import app.core.LazyFactory
import app.data.dao.AssetRelationLoader2
import app.data.dao.TelbeNiaDao
import app.data.dao.MetadataDao
import app.database.schema.AppDatabaseOpenDelegate
import app.database.schema.DaoProvider
import app.database.schema.SchemaMigration
import dao.AssetFileDao
import dao.CatalogDao
import dao.ContentDao
import dao.PackDao
import dao.PreferenceDao
import java.util.ArrayList
import kotlin.reflect.KClass

@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION",
        "REMOVAL"],
)
public class AppDatabaseImpl_Impl() : AppDatabaseImpl() {
  /**
   * Each holder gets a distinct index, so two fields never share a DaoProvider; keep the indices
   * unique when adding a DAO.
   */
  @JvmField
  public val catalogDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 0))

  @JvmField
  public val lazyDao1: Lazy<*> = LazyFactory.create(DaoProvider(this, 1))

  @JvmField
  public val preferenceDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 2))

  @JvmField
  public val assetFileDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 3))

  @JvmField
  public val contentDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 4))

  @JvmField
  public val downloadDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 5))

  @JvmField
  public val packDaoLazy: Lazy<*> = LazyFactory.create(DaoProvider(this, 6))

  init {
    // The eighth DAO holder is created but not kept.
    LazyFactory.create(DaoProvider(this, 7))
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out
      AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    // Room chains these steps in order, so a version 1 database passes through 1→2 and then 2→3.
    _autoMigrations.add(SchemaMigration(1, 2, 0))
    _autoMigrations.add(SchemaMigration(2, 3, 1))
    return _autoMigrations
  }

  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Writes to any of these seven tables notify observers; the empty maps mean no shadow tables
    // or views are tracked.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "asset", "asset_download",
        "kill_team", "metadata", "mission_pack", "publication", "season")
  }

  public override fun createOpenDelegate(): RoomOpenDelegate = AppDatabaseOpenDelegate(this)

  /**
   * The set is empty because neither migration above takes an AutoMigrationSpec.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Each of the eight DAO classes maps to an empty list, so none of them needs a type converter.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
      mutableMapOf<KClass<*>, List<KClass<*>>>().apply {
      put(CatalogDao::class, emptyList())
      put(TelbeNiaDao::class, emptyList())
      put(MetadataDao::class, emptyList())
      put(AssetFileDao::class, emptyList())
      put(ContentDao::class, emptyList())
      put(AssetRelationLoader2::class, emptyList())
      put(PackDao::class, emptyList())
      put(PreferenceDao::class, emptyList())
  }
}
