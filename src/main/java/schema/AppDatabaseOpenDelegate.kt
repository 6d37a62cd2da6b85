/*
 * Implements Room's open-helper delegate for a one-table schema. createAllTables builds steps and
 * the master row, and onValidateSchema compares the live steps table with the expected columns.
 * The lifecycle hooks forward to the AppDatabase callbacks.
 */
package schema

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.elrivel.health.android.core.db.AppDatabase

/**
 * Creates, drops and checks the schema of [AppDatabase], version 1: the table "steps" and Room's
 * master table holding the identity hash that AppDatabase_Impl verifies on open.
 */
class AppDatabaseOpenDelegate(private val database: AppDatabase) : RoomOpenHelper.Delegate(1) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS `steps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                "`startTime` INTEGER NOT NULL, `startZoneOffset` INTEGER, `endTime` INTEGER NOT NULL, " +
                "`endZoneOffset` INTEGER, `count` INTEGER NOT NULL, `lastModifiedTime` INTEGER NOT NULL)"
        )
        // The master table keeps a single row, id 42, whose hash is replaced on each create so
        // that it matches the schema this class builds.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                "VALUES(42, '9c09f0be766ec0fd3c6612d51278a1b6')"
        )
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only steps is dropped; the database then runs its destructive-migration callbacks.
        db.execSQL("DROP TABLE IF EXISTS `steps`")
        database.onDestructiveMigration(db)
    }

    override fun onCreate(db: SupportSQLiteDatabase) = database.onCreated(db)

    override fun onOpen(db: SupportSQLiteDatabase) = database.onOpened(db)

    /**
     * FTS sync triggers are removed before a migration runs; this schema creates no FTS tables.
     */
    override fun onPreMigrate(db: SupportSQLiteDatabase) = dropFtsSyncTriggers(db)

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Every column is INTEGER with no default. primaryKey is the key position, so id gets 1
        // and every other column gets 0.
        fun column(name: String, notNull: Boolean, primaryKey: Int = 0) =
            name to TableInfo.Column(name, "INTEGER", notNull, primaryKey, null, TableInfo.CREATED_FROM_ENTITY)
        // The two empty sets mean that no foreign keys and no indices are expected.
        val expected = TableInfo(
            "steps",
            mapOf(
                column("id", true, 1),
                column("startTime", true),
                column("startZoneOffset", false),
                column("endTime", true),
                column("endZoneOffset", false),
                column("count", true),
                column("lastModifiedTime", true)
            ),
            emptySet(),
            emptySet()
        )
        val existing = TableInfo.read(db, "steps")
        return if (expected == existing) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            // The message prints both table descriptions, so a mismatch such as count turning
            // nullable shows up in the failure.
            RoomOpenHelper.ValidationResult(false, "steps(steps.StepsEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
    }
}
