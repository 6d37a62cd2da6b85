/*
 * Holds the onboarding personal data (gender, age, height, weight) in a state flow and drives the
 * picker sheet through a PersonalDataComponent built with one callback per field. Gender, height
 * and weight selections each launch a job in the lifecycle scope that updates state first, then
 * saves the stored profile and sends the change to the server, restoring the old field value on
 * failure. Age goes through StateUpdater instead. Each emission of the auth flow is passed to
 * MeasurementCollector while the lifecycle scope runs.
 */
package app.personaldata

import apiclient.ApiClient
import com.arkivanov.decompose.ComponentContext
import app.error.ErrorReporter
import app.history.HistoryCache
import app.history.HistoryRepository
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import app.lifecycle.getComponentScope as lifecycleScope
import app.units.HeightUnit
import app.units.WeightUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import user.network.responses.ProfileResponse

class OnboardingComponent(
    internal val errorHandler: ErrorReporter,
    private val historyRepository: HistoryRepository,
    private val cache: HistoryCache,
    internal val apiClient: ApiClient,
    val dependencies: InjectedParams,
) : ComponentContext by dependencies.componentContext {

    /**
     * One job per field; a new selection cancels that field's running push before launching the
     * next, so only the latest value of a field is still being saved.
     */
    internal var pushGenderJob: Job? = null
    internal var pushHeightJob: Job? = null
    internal var pushWeightJob: Job? = null
    internal var pushAgeJob: Job? = null

    /**
     * Defaults shown until other values arrive: male, age 35, 178 cm, 75 kg, with the first
     * argument null.
     */
    internal val _state = MutableStateFlow(
        PersonalDataState(
            null,
            Gender.Male,
            35,
            Height(178, HeightUnit.Centimeters, 0),
            Weight(75, WeightUnit.Kilogram, 0),
        )
    )
    val state: StateFlow<PersonalDataState> = _state.asStateFlow()
    internal val mutableState get() = _state

    val navigator: PersonalDataComponent = PersonalDataComponent(
        this,
        // Age is saved as the other fields are (AgeUpdateCoroutine), in the application's scope.
        { age: Int -> StateUpdater(this, 0)(age) },
        { gender: Gender ->
            pushGenderJob?.cancel()
            // Cancelling the older job makes its setGender end with CancellationException, which
            // it rethrows instead of rolling back, so an old value never overwrites the newer one.
            pushGenderJob = lifecycleScope().launch { setGender(gender) }
        },
        { height: Height ->
            pushHeightJob?.cancel()
            pushHeightJob = lifecycleScope().launch { setHeight(height) }
        },
        { weight: Weight ->
            pushWeightJob?.cancel()
            pushWeightJob = lifecycleScope().launch { setWeight(weight) }
        },
    )

    val bottomSheet = navigator.state

    init {
        apiClient.dataSource.authFlow()
            .onEach {
                MeasurementCollector(this).invoke(it)
            }
            .launchIn(lifecycleScope())
    }

    internal suspend fun setGender(newInputValue: Gender) {
        // Captured before the update so a failure can restore it; a change from Male to Female
        // that fails puts Male back.
        val oldGender = this.state.value.gender
        _state.update {
            it.copy(
                gender = newInputValue
            )
        }
        // The stored profile is saved before the server call. On any failure other than cancellation
        // only this state field goes back to its old value.
        runCatching {
            // If the auth flow's first value is null, no profile is saved, but the server call
            // below still runs.
            updateProfile {
                copy(gender = state.value.gender.name)
            }
            apiClient.updateProfile(gender = newInputValue)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            // Roll back the optimistic update before reporting
            _state.update {
                it.copy(
                    gender = oldGender
                )
            }
            errorHandler.emitError(error)
        }
    }

    internal suspend fun setHeight(newHeight: Height) {
        val oldHeight = this.state.value.height
        _state.update {
            it.copy(
                height = newHeight
            )
        }
        // Same order as setGender: state, stored profile, then server; a failure in either step
        // rolls back only height, so a failed change from 178 cm to 180 cm leaves 178 cm.
        runCatching {
            updateProfile {
                copy(height = state.value.height.toMeasurement())
            }
            apiClient.updateProfile(height = newHeight)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            _state.update {
                it.copy(
                    height = oldHeight
                )
            }
            errorHandler.emitError(error)
        }
    }

    internal suspend fun setWeight(newWeight: Weight) {
        val oldWeight = this.state.value.weight
        _state.update {
            it.copy(
                weight = newWeight
            )
        }
        // A failed change from 75 kg to 80 kg leaves the state at 75 kg and passes the error to
        // errorHandler.
        runCatching {
            updateProfile {
                copy(weight = state.value.weight.toMeasurement())
            }
            apiClient.updateProfile(weight = newWeight)
        }.onFailure { error ->
            if (error is CancellationException) throw error
            _state.update {
                it.copy(
                    weight = oldWeight
                )
            }
            errorHandler.emitError(error)
        }
    }

    private suspend fun updateProfile(
        profile: ProfileResponse.() -> ProfileResponse
    ) {
        // Reads only the first auth flow value, applies the copy function with that profile as its
        // receiver and saves the result through the data source.
        apiClient.dataSource.authFlow().first()?.run {
            apiClient.dataSource.saveProfile(this.profile())
        }
    }

    /** [updateProfile] with a profile copy from [StateUpdater] (kinds 4 and up). */
    internal suspend fun updateProfileCache(profile: (Any?) -> Any?) = updateProfile { profile(this) as ProfileResponse }
}
