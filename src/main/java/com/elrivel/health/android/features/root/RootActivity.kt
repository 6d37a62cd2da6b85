/*
 * Hosts the app UI. onCreate reads today's steps, attaches a step sensor listener, turns the
 * launch deep link into a retained root component, records device and network details for
 * Crashlytics, watches for in-app updates, loads localization and then sets Compose content.
 * onDestroy removes the network callback and sensor listener that were registered. Google sign-in
 * is a suspend function, linked to an activity result launcher through a stored continuation.
 */
package com.elrivel.health.android.features.root

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.hardware.SensorManager
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.arkivanov.decompose.retainedComponent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import playstore.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.setCustomKeys
import deeplink.DeepLinkResolver
import device.DeviceInfoComponent
import device.writeDeviceInfo
import device.writeNetworkInfo
import io.github.aakira.napier.Napier
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.tasks.await
import localization.LocalizationManager
import network.DeviceNetworkCallback
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import app.root.RootComponentImpl
import rootcomponent.RootContent
import shared.AppScope
import app.session.flows.ContentRepository
import tracking.StepSensorListener

class RootActivity : ComponentActivity(), KoinComponent {

    /**
     * Holds the waiting signIn caller from the moment the intent is launched until the launcher
     * callback runs. It is null when no sign-in is in progress.
     */
    var signInContinuation: CancellableContinuation<ActivityResult>? = null
    var deviceInfoComponent: DeviceInfoComponent? = null

    private val localizationManager: LocalizationManager by inject()
    private val contentRepository: ContentRepository by inject()
    private val deepLinkResolver: DeepLinkResolver by inject()
    private var stepListener: StepSensorListener? = null

    /**
     * Only starts the Play update flow and ignores its result. An update left in progress is shown
     * again by the RESUMED loop in onCreate.
     */
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val continuation = signInContinuation
            // The field is cleared before resuming, so the continuation is resumed at most once
            // here and a later signIn starts clean.
            signInContinuation = null
            continuation?.resume(result)
        }

    fun buildSignInClient(): GoogleSignInClient {
        val signInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestProfile()
            .build()
        return GoogleSignIn.getClient(this, signInOptions)
    }

    /**
     * Signing out first clears the remembered account, so the sign-in intent asks the user to
     * choose an account again. The caller resumes with the raw ActivityResult.
     */
    suspend fun signIn(): ActivityResult = suspendCancellableCoroutine { continuation ->
        buildSignInClient().signOut()
        val signInClient = buildSignInClient()
        signInContinuation = continuation
        signInLauncher.launch(signInClient.signInIntent)
    }

    fun startUpdate(appUpdateManager: AppUpdateManager, appUpdateInfo: AppUpdateInfo?) {
        // IMMEDIATE asks for the full-screen update flow that blocks the app. A null info returns
        // without starting anything.
        val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
        if (appUpdateInfo == null) {
            return
        }
        appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateLauncher, options)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        val repository = contentRepository
        AppScope.launch {
            repository.readTodaySteps()
        }
        // Start listening to the step sensor
        val stepSensor = repository.stepSensor
        val listener = StepSensorListener(stepSensor) { steps -> repository.onStepsDetected(steps) }
        // The listener is kept both on the shared sensor holder and in this activity. This lets
        // onDestroy clear the shared reference only while it still points to this instance's
        // listener.
        stepSensor.listener = listener
        stepListener = listener
        // On a device without a step sensor nothing is registered, but the listener is still
        // stored.
        stepSensor.stepSensor?.let { sensor ->
            stepSensor.sensorManager.registerListener(listener, sensor, SensorManager.SENSOR_DELAY_UI)
        }

        // A null result means this instance is relaunching the task and finishing. The sensor
        // listener set up above is still removed in onDestroy.
        val rootComponent = handleDeepLinkOrRestartApp() ?: return

        val deviceInfo = DeviceInfoComponent(this)
        FirebaseCrashlytics.getInstance().setCustomKeys { writeDeviceInfo(deviceInfo) }
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkCapabilities =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        if (networkCapabilities != null) {
            FirebaseCrashlytics.getInstance().setCustomKeys { writeNetworkInfo(networkCapabilities) }
        }
        // Locking on deviceInfo keeps the null check and the registration together, matching the
        // locked removal in onDestroy, so at most one callback is registered per component.
        synchronized(deviceInfo) {
            if (deviceInfo.networkCallback == null) {
                val networkCallback = DeviceNetworkCallback(deviceInfo)
                deviceInfo.networkCallback = networkCallback
                connectivityManager.registerDefaultNetworkCallback(networkCallback)
            }
        }
        deviceInfoComponent = deviceInfo

        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // With CREATED, the block runs once while the activity lives and starts an immediate
        // update if one is available.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                val updateInfo = appUpdateManager.appUpdateInfo.await()
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                    startUpdate(appUpdateManager, updateInfo)
                }
            }
        }
        lifecycleScope.launch {
            // This repeats on every resume, so an immediate update the user left while it was
            // running appears again when they come back.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val updateInfo = appUpdateManager.appUpdateInfo.await()
                if (updateInfo.updateAvailability() ==
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                ) {
                    startUpdate(appUpdateManager, updateInfo)
                }
            }
        }

        // language is the bare ISO 639 code, such as "en" for an en_US locale, without the region.
        // The load below is not awaited, so setContent can run before localization is ready.
        val language = Locale.getDefault().language
        // Current device language
        com.google.android.gms.internal.play_billing.y_2.d = language
        val localization = localizationManager
        Napier.d("Loading localization $language", tag = "LocalizationManager")
        AppScope.launch {
            localization.loadLocalization(language)
        }
        setContent {
            RootContent(rootComponent)
        }
    }

    /**
     * Restarts the task when the activity was started in a new task that was not cleared.
     * Otherwise creates the root component for the incoming deep link, which is ignored
     * once it has been handled before a recreation.
     */
    private fun handleDeepLinkOrRestartApp(): RootComponentImpl? {
        // A launch carrying NEW_TASK without CLEAR_TASK enters here. Adding CLEAR_TASK before
        // relaunching means the new instance skips this branch, so the restart does not loop.
        if ((intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) != 0 &&
            (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK) == 0
        ) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            // The parent stack is rebuilt from the activity's declared parents, under the cleared
            // task.
            TaskStackBuilder.create(this).addNextIntentWithParentStack(intent).startActivities()
            finish()
            overridePendingTransition(0, 0)
            return null
        }
        // Check if this was a recreation
        val stateBundle = savedStateRegistry.consumeRestoredStateForKey("SAVED_DEEP_LINK_STATE")
        val wasDeepLinkHandled = stateBundle?.getBoolean("DEEP_LINK_HANDLED") ?: false
        val deepLinkUri = if (wasDeepLinkHandled) {
            // This was a recreation - ignore the original deep link
            null
        } else {
            intent.data
        }

        // Save state for potential recreations
        savedStateRegistry.registerSavedStateProvider("SAVED_DEEP_LINK_STATE") {
            // Example: a first launch with a link saves true. After a rotation, true is restored,
            // the URI becomes null and true is saved again, so the link is never replayed on any
            // later recreation.
            bundleOf("DEEP_LINK_HANDLED" to (deepLinkUri != null || wasDeepLinkHandled))
        }

        val deepLink = deepLinkUri?.let { uri -> deepLinkResolver.resolve(uri) }
        // retainedComponent keeps the root component across configuration changes, so the factory
        // runs only when no retained instance exists.
        return retainedComponent { componentContext ->
            get<RootComponentImpl> { parametersOf(componentContext, deepLink) }
        }
    }

    override fun onDestroy() {
        val deviceInfo = deviceInfoComponent
        if (deviceInfo != null) {
            val connectivityManager =
                deviceInfo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkCallback = deviceInfo.networkCallback
            // The callback is removed and cleared under the same lock used for registering it in
            // onCreate.
            synchronized(deviceInfo) {
                if (networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(networkCallback)
                    deviceInfo.networkCallback = null
                }
            }
        }
        // The stored listener is unregistered because SensorManager removes only the exact object
        // that was registered.
        val stepSensor = contentRepository.stepSensor
        val listener = stepListener
        if (listener != null) {
            stepSensor.stepSensor?.let { sensor ->
                stepSensor.sensorManager.unregisterListener(listener, sensor)
            }
        }
        // Cleared even when there is no sensor, so no listener reference outlives the activity.
        // A listener set by a newer instance is kept.
        if (stepSensor.listener === listener) {
            stepSensor.listener = null
        }
        stepListener = null

        super.onDestroy()
    }
}
