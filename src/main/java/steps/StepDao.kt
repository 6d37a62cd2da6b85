/*
 * Implements the three queries of the steps table over a RoomDatabase: an insert through an
 * EntityInsertionAdapter, a one-shot read of a time range, and a Flow of summed counts. Writes and
 * reads share one encoding, with Instants as epoch milliseconds and ZoneOffsets as total seconds
 * or NULL. bindOffset writes that encoding and toEntity reads it back, so the two must change
 * together. The suspend calls run their work through CoroutinesRoom.execute, and the Flow runs its
 * query again whenever Room reports a change to "steps".
 */
package steps

import android.database.Cursor
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import java.time.Instant
import java.time.ZoneOffset
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The [StepsDao] implementation that Room would generate, written out because the build runs no
 * annotation processor. Instants are stored as epoch milliseconds, zone offsets as total seconds.
 */
class StepDao(private val db: RoomDatabase) : StepsDao {

    /**
     * The adapter builds its statement from createQuery and fills it with bind for each entity, so
     * the bind indices must follow the column order of the INSERT.
     */
    private val insertionAdapter = object : EntityInsertionAdapter<StepsEntity>(db) {
        // nullif(?, 0) turns an id of 0 into NULL, so a new entity with id 0 gets a generated key.
        // Any other id is inserted as given, and under OR ABORT a duplicate id fails the insert.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `steps` (`id`,`startTime`,`startZoneOffset`,`endTime`," +
                "`endZoneOffset`,`count`,`lastModifiedTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: StepsEntity) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.startTime.toEpochMilli())
            // A null offset is stored as NULL, and +02:00 is stored as 7200.
            statement.bindOffset(3, entity.startZoneOffset)
            statement.bindLong(4, entity.endTime.toEpochMilli())
            statement.bindOffset(5, entity.endZoneOffset)
            statement.bindLong(6, entity.count)
            statement.bindLong(7, entity.lastModifiedTime)
        }
    }

    override suspend fun insert(entity: StepsEntity) {
        // The true flag asks CoroutinesRoom for a transaction context, and the insert also runs
        // inside runInTransaction.
        CoroutinesRoom.execute(db, true, Callable {
            db.runInTransaction { insertionAdapter.insert(entity) }
        })
    }

    override suspend fun getStepsBetween(start: Instant, end: Instant): List<StepsEntity> {
        // Both bounds are inclusive and compared in epoch milliseconds. A record that crosses
        // either bound is left out.
        val statement = RoomSQLiteQuery.acquire(
            "SELECT * FROM `steps` WHERE `startTime` >= ? AND `endTime` <= ? ORDER BY `startTime`", 2
        )
        statement.bindLong(1, start.toEpochMilli())
        statement.bindLong(2, end.toEpochMilli())
        // The signal lets the query stop when the calling coroutine is cancelled.
        val cancellationSignal = createCancellationSignal()
        return CoroutinesRoom.execute(db, false, cancellationSignal, Callable {
            try {
                // generateSequence ends at the first null, which comes when moveToNext returns
                // false, so an empty result gives an empty list.
                query(db, statement, false, cancellationSignal).use { cursor ->
                    generateSequence { if (cursor.moveToNext()) cursor.toEntity() else null }.toList()
                }
            } finally {
                // The pooled statement is released after the query, whether the query returned or
                // threw.
                statement.release()
            }
        })
    }

    /**
     * The statement is acquired and bound once here, then reused on every run of the Flow.
     */
    override fun observeStepsSince(start: Instant): Flow<Long> {
        val statement = RoomSQLiteQuery.acquire(
            "SELECT COALESCE(SUM(`count`), 0) FROM `steps` WHERE `startTime` >= ?", 1
        )
        statement.bindLong(1, start.toEpochMilli())
        return CoroutinesRoom.createFlow(db, false, arrayOf("steps"), Callable {
            query(db, statement, false, null).use { if (it.moveToFirst()) it.getLong(0) else 0L }
        })
    }

    private fun SupportSQLiteStatement.bindOffset(index: Int, offset: ZoneOffset?) {
        if (offset == null) bindNull(index) else bindLong(index, offset.totalSeconds.toLong())
    }

    private fun Cursor.toEntity(): StepsEntity {
        // getInt gives back total seconds, so 7200 becomes +02:00. A NULL column gives a null
        // offset, and getColumnIndexOrThrow throws if the column is missing.
        fun offset(column: String): ZoneOffset? = getColumnIndexOrThrow(this, column).let {
            if (isNull(it)) null else ZoneOffset.ofTotalSeconds(getInt(it))
        }
        fun long(column: String): Long = getLong(getColumnIndexOrThrow(this, column))
        return StepsEntity(
            id = long("id"),
            startTime = Instant.ofEpochMilli(long("startTime")),
            startZoneOffset = offset("startZoneOffset"),
            endTime = Instant.ofEpochMilli(long("endTime")),
            endZoneOffset = offset("endZoneOffset"),
            count = long("count"),
            lastModifiedTime = long("lastModifiedTime")
        )
    }
}
