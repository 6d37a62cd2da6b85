package app.di2

import android.content.Context
import app.session.flows.FileManager
import app.session.flows.FileSystem
import app.userprofile2.UserProfilePreferences
import com.elrivel.health.android.core.utils.health.StepCounterWorker
import kotlinx.serialization.json.Json
import localization.LocalizationManager
import org.koin.core.parameter.ParametersHolder
import scoping.DefinitionScope
import session.SessionFlowsProvider

/**
 * The definitions of the platform and misc modules (ModuleLambdas 0 and 1); [index] selects what
 * [invoke] builds, taking dependencies from the scope and per-call values from the parameters.
 */
class ScopedLambda(val arity: Int, val index: Int) : (DefinitionScope, ParametersHolder) -> Any {
    override fun invoke(scope: DefinitionScope, params: ParametersHolder): Any = when (index) {
        0 -> SessionFlowsProvider()
        // KoinWorkerFactory passes the WorkerParameters.
        1 -> StepCounterWorker(scope.get(), params.get(), scope.get())
        2 -> Json { ModuleLambdas(2)(this) }
        3 -> FileSystem(scope.get())
        // The "user" preferences, which the profile cache shares.
        4 -> UserProfilePreferences(scope.get<Context>().getSharedPreferences("user", Context.MODE_PRIVATE))
        5 -> FileManager()
        else -> LocalizationManager(scope.get(), scope.get(), scope.get(), scope.get())
    }
}
