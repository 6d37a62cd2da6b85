package app.root

import app.error.ExceptionModel
import app.logging.AppLogger
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.stack.replaceAll
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.logInWith
import user.network.responses.ProfileResponse

/** True from [app.account.AuthSource.state] means the server asks for a newer app: ForceUpdate alone. */
class AuthStateObserver(private val root: RootComponentImpl) : suspend (Boolean) -> Unit {
    override suspend fun invoke(updateRequired: Boolean) {
        if (updateRequired) root.navigator.stateSource.replaceAll(ForceUpdateConfig)
    }
}

/** The account was removed (profile, delete account): back to Welcome. */
class EventObserver(private val root: RootComponentImpl) : suspend (Any) -> Unit {
    override suspend fun invoke(event: Any) = root.navigator.stateSource.replaceAll(WelcomeConfig)
}

/** Shows a reported error in the root's CommonError dialog. */
class ErrorObserver(private val root: RootComponentImpl) : suspend (ExceptionModel) -> Unit {
    override suspend fun invoke(error: ExceptionModel) = root.navigator.slotConfig.activate(CommonError(error))
}

/** Logs the stored profile's user in to RevenueCat (id 0: no profile stored). */
class UserObserver : suspend (ProfileResponse) -> Unit {
    override suspend fun invoke(profile: ProfileResponse) {
        if (profile.id == 0) return
        Purchases.sharedInstance.logInWith(profile.id.toString(), onError = {
            AppLogger.error("Login error", IllegalStateException(it.toString()))
        }, onSuccess = { _, _ -> })
    }
}
