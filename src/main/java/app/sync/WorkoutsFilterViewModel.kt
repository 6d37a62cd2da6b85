/*
 * Holds the workouts screen's state and narrows the workout list by category, level and duration.
 * Everything the UI reads sits in one MutableStateFlow of WorkoutsState. setFilters and
 * clearFilterGroup only edit the pending selectedFilters; the shown list changes only when
 * applyFilters or selectCategory rebuild workouts from _filteredWorkouts. Sheet actions close the
 * bottom-sheet slot, either after applying the filters or after resetFilters restores levelFilter
 * and durationFilter. Construction routes API errors to handleError and starts profile loading,
 * both in the component scope taken from parentConfig.
 */
package app.sync

import apiclient.ApiClient
import com.arkivanov.decompose.ComponentContext
import app.lifecycle.getComponentScope
import app.error.ErrorMapper
import app.error.ErrorReporter
import app.workout.mapper.DateFormatter
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.collections.immutable.persistentSetOf
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.workouts.responses.Filter
import app.workouts.responses.WorkoutResponse
import activity.state.ComponentSlot
import app.feedback.LifecycleAdapter
import app.workouts.network.ReviewRepository
import app.settings.SettingsRepository
import workout.WorkoutData

/**
 * The ComponentContext is delegated to parentConfig, so lifecycle and getComponentScope come from
 * the parent's component.
 */
class WorkoutsFilterViewModel(
    val errorHandler: ErrorReporter,
    val settingsRepository: SettingsRepository,
    val apiClient: ApiClient,
    val reviewRepository: ReviewRepository,
    val dateFormatter: DateFormatter,
    private val errorReporter: ErrorMapper,
    val parentConfig: WorkoutsParams
) : ComponentContext by parentConfig.componentContext {

    companion object {
        /**
         * reloadWorkouts selects this as the workout type, and applyFilters treats the key "All"
         * as no category filter.
         */
        val DEFAULT_FILTER = Filter("All")
    }

    /**
     * Состояние экрана
     */
    val _state = MutableStateFlow(
        WorkoutsState(
            allWorkoutTypes = persistentListOf(),
            allLevels = persistentListOf(),
            allDurations = persistentListOf(),
            selectedWorkoutType = null,
            selectedFilters = persistentMapOf(),
            workouts = emptyList(),
            status = LoadingStatus,
            isFinishLoading = false,
            isRefreshing = false,
            profile = null
        )
    )
    /**
     * This is the same MutableStateFlow instance as _state, not a read-only view.
     */
    val state = _state

    /** Opens the exercise list of [workout]. */
    fun openWorkout(workout: WorkoutResponse) =
        parentConfig.openWorkout(WorkoutData(workout, state.value.hasSelectedWorkouts, state.value.profile?.subscription))

    val navigationSlot = ComponentSlot(this, 1)
    /**
     * Bottom-sheet configurations are read from here, and navigate with a null transformer closes
     * the sheet.
     */
    val navigationEvents = navigationSlot.slot

    /**
     * Буфер тренировок
     */
    var _allWorkouts: List<WorkoutResponse> = emptyList()

    /**
     * Cписок тренировок, по которым происходит фильтрация
     */
    var _filteredWorkouts: List<WorkoutResponse> = emptyList()

    /**
     * Фильтры уровней.
     */
    var levelFilter: PersistentSet<String> = persistentSetOf()

    /**
     * Фильтры продолжительности.
     */
    var durationFilter: PersistentSet<String> = persistentSetOf()
    init {
        // Errors from apiClient are handled only while the component scope is alive.
        apiClient.errors.observe().onEach(::handleError).launchIn(getComponentScope())
        // The coroutine receives this view model, so it can write into its state.
        getComponentScope().launch { LoadProfileCoroutine(this@WorkoutsFilterViewModel).run() }
        lifecycle.subscribe(LifecycleAdapter(lifecycle, this, 5))
    }

    /**
     * Проверяет, какое состояние сейчас - ошибка или контент и
     * обрабатывает исключения соответственно.
     */
    suspend fun handleError(e: Throwable) {
        // While content is on screen, the error is passed to errorHandler and the loaded list
        // stays visible.
        if (_state.value.status is ContentStatus) {
            errorHandler.emitError(e)
        } else {
            val error = errorReporter.mapToErrorModel(e)
            // A null mapping leaves the status as it was.
            if (error != null) _state.update { it.copy(status = ErrorState(error)) }
        }
    }

    /**
     * Обнулить выбранный фильтр
     */
    fun clearFilterGroup(key: ComponentParameter) {
        _state.update { state ->
            state.run {
                val newSelectedFilters = selectedFilters.toMutableMap()
                // The key keeps an empty set rather than being removed, and applyFilters treats an
                // empty set the same as a missing one.
                newSelectedFilters[key] = persistentSetOf()
                copy(selectedFilters = newSelectedFilters.toPersistentMap())
            }
        }
    }

    /**
     * Применение выбранных фильтров:
     * 1. К тренировкам применяются фильтры, результат записывается в [WorkoutsState.workouts]
     * 2. Закрывается нижняя панель
     */
    fun applyFilters() {
        val result = _state.value.run {
            // With no type selected the key is null, so the else branch keeps only workouts whose
            // categoryKey equals null.
            var updatedWorkouts = if (selectedWorkoutType?.key == "All") {
                _filteredWorkouts
            } else {
                _filteredWorkouts.filter { it.categoryKey == selectedWorkoutType?.key }
            }
            val activeFilters = selectedFilters
            val activeLevels = activeFilters[ComponentParameter.LEVEL] ?: persistentSetOf()
            val activeDurations = activeFilters[ComponentParameter.DURATION] ?: persistentSetOf()
            // Within a group the selected keys are OR-ed, and the level and duration groups are
            // AND-ed. For example, levels {"easy"} and one duration keep only easy workouts whose
            // length falls in that range.
            if (activeLevels.isNotEmpty() || activeDurations.isNotEmpty()) {
                updatedWorkouts = when {
                    activeLevels.isNotEmpty() -> {
                        val filteredByLevel = updatedWorkouts.filter { it.levelKey in activeLevels }
                        if (activeDurations.isNotEmpty()) {
                            filterByDuration(filteredByLevel, activeDurations)
                        } else filteredByLevel
                    }
                    activeDurations.isNotEmpty() -> {
                        filterByDuration(updatedWorkouts, activeDurations)
                    }
                    else -> updatedWorkouts
                }
            }
            updatedWorkouts
        }
        // The filtered list is published before the settings are saved and before the sheet
        // closes.
        _state.update { it.copy(workouts = result) }
        getComponentScope().launch { saveFilters() }
        navigationSlot.store.navigate(transformer = { null }, onComplete = { _, _ -> })
    }

    private fun filterByDuration(
        workouts: List<WorkoutResponse>,
        activeDurations: PersistentSet<String>
    ): List<WorkoutResponse> {
        if (activeDurations.isEmpty()) return workouts

        // Selected keys that have no entry in allDurations are dropped, so they match nothing.
        val durations = activeDurations
            .mapNotNull { durationKey -> _state.value.allDurations.find { it.key == durationKey } }

        return workouts.filter { workout ->
            durations.any { duration ->
                val start = duration.minValue ?: Double.MIN_VALUE
                val end = duration.maxValue ?: Double.MAX_VALUE
                workout.duration.toDouble() in start..end
            }
        }
    }

    /**
     * Возвращает выбранные фильтры к значениям [levelFilter] и [durationFilter]
     * и закрывает нижнюю панель.
     */
    fun resetFilters() {
        _state.update { state ->
            val newSelectedFiltersGroupMap = state.selectedFilters.toMutableMap()
            // Only the level and duration groups are overwritten, and any other keys in the map
            // are kept.
            newSelectedFiltersGroupMap[ComponentParameter.LEVEL] = levelFilter
            newSelectedFiltersGroupMap[ComponentParameter.DURATION] = durationFilter
            state.copy(selectedFilters = newSelectedFiltersGroupMap.toPersistentMap())
        }
        navigationSlot.store.navigate(transformer = { null }, onComplete = { _, _ -> })
    }

    /**
     * Фильтры группы [key] записываются в [WorkoutsState.selectedFilters]
     */
    fun setFilters(key: ComponentParameter, selectedFilters: PersistentSet<String>) {
        _state.update { state ->
            val newSelectedFiltersGroupMap = state.selectedFilters.toMutableMap()
            newSelectedFiltersGroupMap[key] = selectedFilters
            state.copy(selectedFilters = newSelectedFiltersGroupMap.toPersistentMap())
        }
    }

    /**
     * Сбрасывает фильтры и выбранный тип тренировки
     */
    fun reloadWorkouts() {
        // Both groups are emptied before applyFilters runs, so the final list is filtered by
        // category only.
        clearFilterGroup(ComponentParameter.DURATION)
        clearFilterGroup(ComponentParameter.LEVEL)
        getComponentScope().launch { saveFilters() }
        // The type must be set to DEFAULT_FILTER before applyFilters, whose "All" branch then
        // returns _filteredWorkouts unchanged.
        _state.update { it.copy(selectedWorkoutType = DEFAULT_FILTER) }
        getComponentScope().launch { saveSettings() }
        applyFilters()
    }

    /**
     * Обработка выбора типа тренировки.
     */
    fun selectCategory(category: Filter?) {
        // A null category does nothing.
        category?.let {
            getComponentScope().launch { applyConfig(category) }
            // This interim list holds the category only. The applyFilters call below replaces it
            // with the list narrowed by level and duration, and also closes the sheet.
            val updatedWorkouts = when (category.key) {
                "All" -> _filteredWorkouts
                else -> _filteredWorkouts.filter { it.categoryKey == category.key }
            }
            _state.update {
                it.copy(
                    selectedWorkoutType = category,
                    workouts = updatedWorkouts
                )
            }
            applyFilters()
        }
    }

    /** The empty list's reset: clears the filters and the workout type ([reloadWorkouts]). */
    fun resetAllFilters() = reloadWorkouts()

    /** A sheet closed without applying: the filters it opened with come back ([resetFilters]). */
    fun onDismissBottomSheet() = resetFilters()

    /**
     * A null type is ignored, as in selectCategory.
     */
    fun onWorkoutTypeConfirm(type: Filter?) = selectCategory(type)

    /** The FinishWorkout sheet's confirm: finishes the running workout ([fetchPage]). */
    fun onFinishWorkoutClick() {
        // Runs in the component scope, so it stops when the component is destroyed.
        getComponentScope().launch { fetchPage() }
    }

    /**
     * Navigation to the profile is left to the parent's parentConfig.
     */
    fun onAvatarClick() = parentConfig.openProfile()

}
