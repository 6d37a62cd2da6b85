/*
 * Boots the process by starting Koin with the platform modules and properties, scheduling a unique
 * periodic step sync through WorkManager, configuring the purchases SDK and Crashlytics, and
 * launching two coroutines that sync and observe steps. Each `by inject()` property resolves on
 * first read, so all three are first touched only after startKoin has run. The class also observes
 * the process lifecycle so Crashlytics reports show whether the app is in the foreground.
 */
package com.elrivel.health.android

import android.app.Application
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.DelegatingWorkerFactory
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.elrivel.health.android.core.utils.health.StepCounterWorker
import billing.PurchasesManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import environment.AppEnvironment
import environment.DefaultEnvironmentProvider
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import kotlinx.coroutines.launch
import modules.platformModules
import modules.platformProperties
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.workmanager.factory.KoinWorkerFactory
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.context.startKoin
import shared.AppScope
import java.util.concurrent.TimeUnit
import app.session.flows.LocalStepStore
import app.health.steps.StepCounterTracker

class App : Application(),
    KoinComponent,
    DefaultLifecycleObserver,
    Configuration.Provider {

    private val purchasesManager: PurchasesManager by inject()
    private val stepSynchronizer: StepCounterTracker by inject()
    private val localStepStore: LocalStepStore by inject()

    /** WorkManager builds its workers (StepCounterWorker) through Koin. */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(DelegatingWorkerFactory().apply { addFactory(KoinWorkerFactory()) })
            .build()

    override fun onCreate() {
        super<Application>.onCreate()

        startKoin {
            properties(platformProperties)
            androidContext(this@App)
            modules(platformModules)
        }
        // KEEP leaves an already enqueued "step_counter_sync" request in place, so running this on
        // every process start does not reset its schedule. The interval is the shortest
        // WorkManager allows for periodic work.
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            "step_counter_sync",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<StepCounterWorker>(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS, TimeUnit.MILLISECONDS).build()
        )
        Purchases.configure(PurchasesConfiguration.Builder(
            this,
            "goog_REVENUECAT_API_KEY"
        ).build())
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // ProcessLifecycleOwner reports the app as a whole, so onStart and onStop fire when the
        // app moves between foreground and background, not for each activity.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Forces creation of the injected purchases manager
        purchasesManager.purchases
        Napier.base(DebugAntilog())
        AppEnvironment.provider = DefaultEnvironmentProvider()
        AppScope.launch {
            stepSynchronizer.syncSteps()
        }
        // Reading the property here resolves the injected store before the coroutine starts, so
        // the coroutine only holds the instance.
        val store = localStepStore
        AppScope.launch {
            store.observeSteps()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Crashlytics custom keys are written as strings here, so the flag is stored as "true" or
        // "false".
        FirebaseCrashlytics.getInstance().setCustomKey("isAppInForeground", true.toString())
    }

    override fun onStop(owner: LifecycleOwner) {
        FirebaseCrashlytics.getInstance().setCustomKey("isAppInForeground", false.toString())
    }
}
