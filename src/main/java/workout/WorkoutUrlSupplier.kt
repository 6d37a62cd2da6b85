/*
 * Wraps a component context, a workout id, a url and an owner-bound results callback in
 * InjectedParams inside a Koin ParametersHolder, building new ones on each invoke. The openResults
 * callback is a kind-1 ResultsHandler, which replaces the owner's stack with Results.
 */
package workout

import app.workout.webview.InjectedParams
import com.arkivanov.decompose.ComponentContext
import org.koin.core.parameter.ParametersHolder

class WorkoutUrlSupplier(
    @JvmField val componentContext: ComponentContext,
    @JvmField val id: Long,
    @JvmField val workoutUrl: String,
    @JvmField val owner: WorkoutFlowComponent,
) : () -> Any {
    override fun invoke(): Any {
        return ParametersHolder(
            arrayListOf<Any?>(
                InjectedParams(
                    componentContext = componentContext,
                    workoutId = id,
                    workoutUrl = workoutUrl,
                    openResults = ResultsHandler(owner, 1),
                )
            )
        )
    }
}
