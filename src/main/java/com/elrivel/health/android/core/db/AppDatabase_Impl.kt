/*
 * Supplies the concrete Room database. It builds the SQLite open helper from a schema delegate,
 * tracks changes for the single "steps" table, declares no auto-migrations or converters, and
 * hands out one lazily created StepDao. Room calls these overrides while it builds and opens the
 * database. Queries that observe data are invalidated only through the tables named to the
 * tracker.
 */
package com.elrivel.health.android.core.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import schema.AppDatabaseOpenDelegate
import steps.StepDao

internal class AppDatabase_Impl : AppDatabase() {
  @Volatile
  private var _stepDao: StepDao? = null

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // RoomOpenHelper uses the delegate to create and check the schema, and it uses these two
    // strings to recognise the stored schema when the database is opened.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        AppDatabaseOpenDelegate(this), "9c09f0be766ec0fd3c6612d51278a1b6",
        "b6792b53ffef0bd67c9e69e6e49cb95c")
    val _helperConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name)
        .callback(_openCallback).noBackupDirectory(false).allowDataLossOnRecovery(false).build()
    return config.sqliteOpenHelperFactory.create(_helperConfig)
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // There are no shadow tables or views, so both maps are empty and "steps" is the only tracked
    // table.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "steps")
  }

  override fun getAutoMigrations(
      autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>
  ): List<Migration> = ArrayList<Migration>()

  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(StepDao::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override val stepDao: StepDao
    get() {
      // Double-checked locking. The volatile field gives a lock-free path once it is set, and the
      // second check inside synchronized stops two threads from each creating a StepDao.
      _stepDao?.let { return it }
      synchronized(this) {
        if (_stepDao == null) {
          _stepDao = StepDao(this)
        }
        return _stepDao!!
      }
    }
}
