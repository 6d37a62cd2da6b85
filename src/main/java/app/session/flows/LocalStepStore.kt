package app.session.flows

import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableStateFlow
import steps.StepsDao

/**
 * Today's steps as recorded in the Room table "steps" by the step sync.
 */
class LocalStepStore(
    private val stepsDao: StepsDao
) {

    /**
     * Steps counted on [day]; updated by [observeSteps].
     */
    class DaySteps(val day: LocalDate, val count: Long)

    val steps = MutableStateFlow(DaySteps(LocalDate.now(), 0))

    /**
     * Follows the sum of the records that start today (the day this is called) until cancelled.
     */
    suspend fun observeSteps() {
        val today = LocalDate.now()
        stepsDao.observeStepsSince(today.atStartOfDay(ZoneId.systemDefault()).toInstant())
            .collect { steps.value = DaySteps(today, it) }
    }
}
