/*
 * Keeps the Profile tab's state in one flow: the cached profile from UserProfileRepository, a
 * refreshing flag, and whether Health Connect permissions are all granted. The init block fills
 * the profile and the permission flag. Dialogs open and close through a slot. Actions launch in
 * the component scope and hand their work to helper classes that get this component, or to
 * AuthRepository.
 */
package app.profile.dialog

import apiclient.ApiClient
import app.auth3.AuthRepository
import app.error.ErrorReporter
import app.health.steps.HealthRepository
import app.lifecycle.getComponentScope
import app.userprofile2.UserProfileRepository
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The Profile tab: the cached profile, refresh, the Health Connect switch, and the log-out and
 * delete-account dialogs.
 */
class ExportViewModel(
    val errorReporter: ErrorReporter,
    val apiClient: ApiClient,
    val authRepository: AuthRepository,
    val healthRepository: HealthRepository,
    profileRepository: UserProfileRepository,
    val params: InjectedParams,
) : ComponentContext by params.componentContext {
    val state = MutableStateFlow(ProfileState(profile = null, isRefreshing = false, isHealthConnectEnabled = false))

    val navigation = SlotNavigation<DialogConfig>()
    /**
     * The slot's child is the DialogConfig itself, so the content switches on that value; the
     * serializer lets the open dialog be saved and restored.
     */
    val dialogSlot = childSlot(navigation, DialogConfig.serializer(), childFactory = { config, _ -> config })

    init {
        profileRepository.observeUser().onEach { profile -> state.update { it.copy(profile = profile) } }
            .launchIn(getComponentScope())
        getComponentScope().launch {
            // If the permission check throws, Health Connect counts as off instead of failing the
            // init.
            val enabled = runCatching { healthRepository.hasAllPermissions() }.getOrDefault(false)
            state.update { it.copy(isHealthConnectEnabled = enabled) }
        }
    }

    /**
     * Returns the launched Job, so the caller doesn't wait for RefreshSuspend to finish.
     */
    fun refresh() = getComponentScope().launch { RefreshSuspend(this@ExportViewModel).invoke() }

    /** Deletes the account (the DeleteAccount dialog's confirm). */
    suspend fun deleteAccount() = DeleteAccountSuspend(this).invoke()

    /** Asks whether to log out. */
    fun onLogoutClick() = navigation.activate(DialogConfig.LogOut)

    /** Logs out (the LogOut dialog's confirm). */
    fun confirm() {
        // The dialog closes before the session is cleared, so it is gone even if clearing fails;
        // that failure goes to errorReporter instead of being thrown.
        navigation.dismiss()
        getComponentScope().launch { runCatching { authRepository.clearSession() }.onFailure { errorReporter.emitError(it) } }
    }

    fun revokeAllPermissions() = getComponentScope().launch {
        runCatching { LoadHealthConnectSuspend(this@ExportViewModel).invoke() }.onFailure { errorReporter.emitError(it) }
    }

    fun onDismissRequest() = navigation.dismiss()
}
