package steps

import java.time.Instant
import kotlinx.coroutines.flow.Flow

/**
 * Access to the Room table "steps". [StepDao] is its implementation.
 */
interface StepsDao {

    suspend fun insert(entity: StepsEntity)

    /**
     * Records that start at or after [start] and end at or before [end], oldest first.
     */
    suspend fun getStepsBetween(start: Instant, end: Instant): List<StepsEntity>

    /**
     * Sum of the counts of records starting at or after [start]; emits again on every write to the
     * table.
     */
    fun observeStepsSince(start: Instant): Flow<Long>
}
