/*
 * Runs one step sync each time WorkManager starts it, using the tracker that the Koin worker
 * factory passed in. It reports success once syncSteps returns, and an exception thrown from
 * syncSteps fails the run instead.
 */
package com.elrivel.health.android.core.utils.health

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import io.github.aakira.napier.Napier
import org.koin.core.component.KoinComponent
import app.health.steps.StepCounterTracker

class StepCounterWorker(
    appContext: Context,
    workerParams: WorkerParameters,
    private val stepSynchronizer: StepCounterTracker
) : CoroutineWorker(appContext, workerParams), KoinComponent {
    override suspend fun doWork(): Result {
        Napier.d("Backgound step synchronization - start")
        stepSynchronizer.syncSteps()
        Napier.d("Backgound step synchronization - end")
        return Result.success()
    }
}
