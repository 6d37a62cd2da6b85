package app.personaldata

import apiclient.ApiClient
import app.di3.ParamsSource
import app.error.ErrorReporter
import app.lifecycle.getComponentScope
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The change-name screen's parameters: the sign-up name step's component ([app.di3.DelegatingComponent])
 * serves it, its continue saving the name ([NameUpdate]) and then closing the screen, as back does.
 */
fun ChangeNameParams(componentContext: ComponentContext, onClosePressed: () -> Unit) =
    ParamsSource(componentContext, NameUpdate(componentContext, onClosePressed), onClosePressed)

/**
 * Saves a new user name as [OnboardingComponent] saves the other personal data: the stored profile
 * first, then the server; then [onSaved]. A failure goes to the [ErrorReporter] and the screen stays.
 */
class NameUpdate(private val owner: LifecycleOwner, private val onSaved: () -> Unit) : (String) -> Unit, KoinComponent {
    private val apiClient: ApiClient = get()
    private val errorHandler: ErrorReporter = get()

    override fun invoke(name: String) {
        owner.getComponentScope().launch {
            runCatching {
                apiClient.dataSource.authFlow().first()?.run {
                    apiClient.dataSource.saveProfile(copy(username = name))
                }
                apiClient.updateProfile(username = name)
            }.onSuccess { onSaved() }.onFailure { errorHandler.emitError(it) }
        }
    }
}
