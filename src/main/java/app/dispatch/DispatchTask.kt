/*
 * Holds three Runnable tasks. The first resolves an event's transport backend, decorates the
 * context and hands a DispatchRunnable to the scheduler's executor. The second cancels one work
 * spec on every scheduler and then reschedules. The third forwards a value to a MediatorLiveData
 * only when it changed. DistinctValueTask keeps its last value in a shared ObjectRef, so tasks
 * built with the same ref compare against each other's output.
 */
package app.dispatch

import androidx.lifecycle.MediatorLiveData
import androidx.work.impl.WorkDatabase
import app.util.WorkCallback
import app.util.WorkUtils
import backends.EventBackend
import callbacks.ScheduleCallback
import config.CleanupCallback
import core.WorkId
import executors.TaskExecutor
import kotlin.jvm.internal.Ref
import services.AuthService
import transport.TransportEvent
import transport.TransportTarget

class DispatchTask(
    private val scheduler: Scheduler,
    private val event: TransportTarget,
    private val callback: ScheduleCallback,
    private val context: TransportEvent,
) : Runnable {
      override fun run() {
          val logger = Scheduler.logger

          try {
              val backend = scheduler.backends.get(event.backendName)

              // An unregistered name makes the lookup return null, so nothing is dispatched and
              // the error goes to the callback instead of being thrown.
              if (backend == null) {
                  val msg = "Transport backend '${event.backendName}' is not registered"
                  logger.warning(msg)
                  callback.onScheduled(IllegalArgumentException(msg))
                  return
              }

              val newContext = (backend as EventBackend).decorate(context)
              (scheduler.logSink as TaskExecutor).execute(
                  DispatchRunnable(
                      scheduler,
                      event,
                      newContext,
                      0,
                  ),
              )
              // Success is reported once the runnable is submitted, before it runs, so failures
              // inside the dispatch never reach this callback.
              callback.onScheduled(null)
          } catch (ex: Exception) {
              logger.warning("Error scheduling event ${ex.message}")
              // Exceptions from the lookup, the casts, decorate or execute are logged and passed
              // to the callback rather than propagated.
              callback.onScheduled(ex)
          }
      }
  }

// Cancels the work on every callback, then schedules the pending work again.
class RescheduleTask(
    private val schedulers: List<WorkCallback>,
    private val workId: WorkId,
    private val configuration: CleanupCallback,
    private val workDatabase: WorkDatabase,
) : Runnable {
      override fun run() {
          for (scheduler in schedulers) {
              scheduler.cancel(workId.workSpecId)
          }
          // Every cancel finishes before the single schedule call.
          WorkUtils.schedule(configuration, workDatabase, schedulers)
      }
  }

// Passes the value on only when it differs from the last value passed on.
class DistinctValueTask(
    private val old: Ref.ObjectRef<Any?>,
    private val areEqual: (Any?, Any?) -> Boolean,
    private val value: Any?,
    private val distinctMediator: MediatorLiveData<Any?>,
) : Runnable {
      override fun run() {
          val previous = old.element
          // The UNSET check short-circuits, so areEqual never sees the sentinel. For example,
          // UNSET then 5 emits 5; a second 5 is skipped; then 6 is emitted.
          if (previous === AuthService.UNSET || !areEqual(previous, value)) {
              old.element = value
              // Setting LiveData.value must happen on the main thread, so this task has to run
              // there.
              distinctMediator.value = value
          }
      }
  }
