/*
 * Keeps a calendar of daily activity totals for a screen. It fetches a three-month window of
 * entries through FetchActivityCalendar, indexes them by local date, and publishes the selected
 * day's formatted figures through a StateFlow. Loading starts at construction and again on each
 * connection change, and a successful load marks the state Loaded and selects today. While today
 * is selected, real-time step counts and a step count read from preferences are added onto today's
 * stored totals. Failures go to the error reporter once data has loaded, and otherwise become an
 * error status.
 */
package activity.calendar

import app.activitysync.ActivityRepository
import app.activitysync.FetchActivityCalendar
import com.arkivanov.decompose.ComponentContext
import app.error.ErrorMapper
import app.error.ErrorReporter
import app.format.numberFormatter as decimalFormatter
import app.prefs.readIntPref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.lifecycle.componentScope
import apiclient.ApiClient
import user.network.responses.ActivityCalendarResponse
import app.session.flows.ContentRepository
import app.userprofile2.RemoteSource
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters

internal class ActivityCalendarComponent(
    private val errorReporter: ErrorReporter,
    private val errorMapper: ErrorMapper,
    private val activityRepository: ActivityRepository,
    private val apiClient: ApiClient,
    contentRepository: ContentRepository,
    private val remoteSource: RemoteSource,
    val dependencies: ComponentDependencies,
) : ComponentContext by dependencies.componentContext {

    /**
     * Starts in Loading with zeroed figures; selectDate and refreshEntry replace the strings once
     * data arrives.
     */
    val stateFlow = MutableStateFlow(
        ActivityCalendarState(
            selectedDate = LocalDate.now(),
            currentDate = LocalDate.now(),
            status = Loading,
            steps = "0",
            distance = "0",
            totalEnergy = "0",
            walkEnergy = "0",
            workoutEnergy = "0",
            workoutsCompleted = "0",
            registrationDate = null,
            activeEnergy = 0,
            workoutsEnergy = 0,
            workoutsStreak = 0
        )
    )
    val state = stateFlow.asStateFlow()

    /**
     * Fetched entries keyed by ISO local date (yyyy-MM-dd). loadMonth writes them, and selectDate
     * and the real-time steps collector read them.
     */
    private val entriesByDate = mutableMapOf<String, ActivityCalendarResponse>()
    /**
     * Fixed at construction, so the loaded window and the auto-selected day follow this date
     * rather than the current clock.
     */
    private val today = LocalDate.now()

    /**
     * Bounds of the last successfully loaded window; null until a load succeeds.
     */
    var monthStart: LocalDateTime? = null
    var monthEnd: LocalDateTime? = null

    init {
        componentScope.launch {
            // Each connection change triggers a fresh load of the window around today.
            apiClient.connection.changes()
                .collect {
                    loadCurrentMonth()
                }
        }

        contentRepository.realtimeSteps
            .onEach { steps ->
                if (stateFlow.value.selectedDate == LocalDate.now()) {
                    val stepsDiff = steps
                    val updateData = entriesByDate[
                            stateFlow.value.selectedDate
                                .format(DateTimeFormatter.ISO_LOCAL_DATE)
                    ]

                    // Shows the stored step count plus the emitted value, so 5000 stored and 300
                    // emitted gives "5300"; with no entry the base is 0.
                    stateFlow.update {
                        it.copy(
                            steps = ((updateData?.steps ?: 0) + stepsDiff).toString()
                        )
                    }

                    // Then recomputes the walking figures from the preference-held step count;
                    // this is skipped when today has no entry.
                    updateData?.let { refreshEntry(it) }
                }
            }
            .launchIn(componentScope)

        loadCurrentMonth()
    }

    fun loadCurrentMonth() {
        // The window runs from midnight on the first day of the previous month to midnight on the
        // last day of the next month, so three months load at once.
        val monthStart = today
            .minusMonths(1)
            .withDayOfMonth(1)
            .atStartOfDay()
        val monthEnd = today
            .plusMonths(1)
            .withDayOfMonth(1)
            .with(TemporalAdjusters.lastDayOfMonth())
            .atStartOfDay()

        loadMonth(monthStart, monthEnd)
    }

    fun loadMonth(monthStart: LocalDateTime, monthEnd: LocalDateTime) {
        componentScope.launch {
            // Only the fetch, which runs on the IO dispatcher, is caught here; the bounds are sent
            // as local date-times without an offset.
            runCatching({
                val dateFormatter = DateTimeFormatter.ISO_DATE_TIME
                val from = monthStart.format(dateFormatter)
                val to = monthEnd.format(dateFormatter)
                withContext(Dispatchers.IO) {
                    FetchActivityCalendar(
                        activityRepository,
                        from,
                        to
                    )()
                }
            })
                .onSuccess { activities ->
                    activities.forEach { activity ->
                        val date = OffsetDateTime.parse(
                            activity.date,
                            DateTimeFormatter.ISO_OFFSET_DATE_TIME
                        )
                            .toLocalDate()

                        // Each entry's date becomes the local date in its own offset; a later
                        // entry for the same day overwrites an earlier one.
                        entriesByDate[date.format(DateTimeFormatter.ISO_LOCAL_DATE)] = activity
                    }

                    stateFlow.update { it.copy(status = Loaded) }

                    // For a window from loadCurrentMonth, today always lies inside it, so today is
                    // selected after every such load.
                    if (today.atStartOfDay() in monthStart..monthEnd)
                        selectDate(today)

                    // Recorded only after success, so a failed load leaves the previous bounds.
                    this@ActivityCalendarComponent.monthStart = monthStart
                    this@ActivityCalendarComponent.monthEnd = monthEnd
                }
                .onFailure {
                    handleError(it)
                }
        }
    }

    private suspend fun handleError(e: Throwable) {
        // Once data is shown, errors go to the reporter and the status stays Loaded. Before that,
        // the mapped model replaces the status, and a null mapping leaves the status unchanged.
        if (state.value.status is Loaded)
            errorReporter.emitError(e)
        else
            errorMapper
                .mapToErrorModel(e)
                ?.let { errorModel ->
                    stateFlow.update { it.copy(status = ErrorStatus(errorModel)) }
                }
    }

    private fun refreshEntry(entry: ActivityCalendarResponse) {
        // Runs only while today is selected; the preference read happens in a coroutine, so this
        // update lands after selectDate's synchronous one.
        if (stateFlow.value.selectedDate == LocalDate.now()) componentScope.launch {
            val lastSteps = remoteSource.preferences.readIntPref("realtime_steps_count")
            // Adds the stored step count with fixed per-step factors: 1000 steps add 0.78 to
            // distance and 40 to both energies.
            val totalSteps = entry.steps + lastSteps
            val newDistance = entry.distance + lastSteps.times(0.00078)
            val newTotalEnergy = entry.totalEnergy + lastSteps.times(0.04)
            val newWalkEnergy = entry.walkEnergy + lastSteps.times(0.04)

            stateFlow.update {
                it.copy(
                    steps = totalSteps.toString(),
                    distance = decimalFormatter
                        .format(
                            decimalPlaces = 2,
                            value = newDistance.toFloat()
                        ),
                    totalEnergy = decimalFormatter
                        .format(
                            decimalPlaces = 1,
                            value = newTotalEnergy.toFloat()
                        ),
                    walkEnergy = decimalFormatter
                        .format(
                            decimalPlaces = 1,
                            value = newWalkEnergy.toFloat()
                        )
                )
            }
        }
    }

    /**
     * The selection is set first, so refreshEntry sees the new date when it checks for today.
     */
    fun selectDate(date: LocalDate) {
        stateFlow.update { it.copy(selectedDate = date) }

        val entry = entriesByDate[date.format(DateTimeFormatter.ISO_LOCAL_DATE)]

        if (entry != null) {
            stateFlow.update {
                it.copy(
                    workoutsStreak = entry.workoutStreak,
                    steps = entry.steps.toString(),
                    distance = decimalFormatter
                        .format(
                            decimalPlaces = 2,
                            value = entry.distance.toFloat()
                        ),
                    totalEnergy = decimalFormatter
                        .format(
                            decimalPlaces = 1,
                            value = entry.totalEnergy.toFloat()
                        ),
                    walkEnergy = decimalFormatter
                        .format(
                            decimalPlaces = 1,
                            value = entry.walkEnergy.toFloat()
                        ),
                    workoutEnergy = decimalFormatter
                        .format(
                            decimalPlaces = 1,
                            value = entry.workoutsEnergy.toFloat()
                        ),
                    workoutsCompleted = entry.workouts.toString()
                )
            }

            // Overlays the preference-held steps when the chosen day is today.
            refreshEntry(entry)
        } else {
            // With no entry, five figures reset to zero, while workoutsStreak and
            // workoutsCompleted keep their previous values.
            stateFlow.update {
                it.copy(
                    steps = "0",
                    distance = "0.0",
                    totalEnergy = "0.0",
                    walkEnergy = "0.0",
                    workoutEnergy = "0.0"
                )
            }
        }
    }
}
