/*
 * Runs a workout page in a web view. On creation it loads the page URL into state and collects the
 * bridge's messages, sending each one to handleEvent. The UI reads stateFlow and childSlot.
 * publishState is the shared finish path: it marks the state as finishing, finishes the workout,
 * starts an activity sync and opens the results.
 */
package app.workout.webview

import app.activitysync.ActivityRepository
import app.lifecycle.getComponentScope
import app.workout.bridge.EventSource
import app.workout.mapper.DateFormatter
import app.workouts.network.ReviewRepository
import com.arkivanov.decompose.ComponentContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WorkoutComponent(
  private val eventSource: EventSource,
  val repository: ReviewRepository,
  private val activityRepository: ActivityRepository,
  private val mapper: DateFormatter,
  val params: InjectedParams
) : ComponentContext by params.componentContext {

  val state = MutableStateFlow(WorkoutState(url = null, hasError = false, isFinishing = false))

  val stateFlow = state.asStateFlow()

  /**
   * Uses this component as the slot's context, so the sheet follows this component's lifecycle and
   * saved state.
   */
  val bottomSheetSlot = BottomSheetSlot(componentContext = this)

  val childSlot = bottomSheetSlot.childSlot

  val scope = WorkoutCoroutineScope(this)

  /** The bridge the page's scripts call as `Android`. */
  val jsBridge = eventSource

  init {
    // The URL load and message collection start as soon as the component is created, in separate
    // coroutines.
    getComponentScope().launch(scope) { finishSuppressingUrlUpdate() }
    eventSource.messages
        .onEach { message ->
          onNewWebViewMessage(message)
        }.launchIn(getComponentScope())
  }

  suspend fun publishState() {
    // isFinishing is set before the network call, so it is already true while finishWorkout runs.
    state.update { it.copy(isFinishing = true) }
    val response = withContext(Dispatchers.IO) {
      repository.finishWorkout()
    }
    // The sync starts only after finishWorkout has returned, and the results screen opens after
    // that.
    activityRepository.launchSync()
    params.openResults(mapper.toResultModel(response))
  }
}
