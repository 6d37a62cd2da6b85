package workout

import com.arkivanov.decompose.router.stack.replaceAll
import results.ResultModel

/**
 * Both kinds replace the whole stack with Results for the model, so back leaves the flow.
 */
class ResultsHandler(
    @JvmField val owner: WorkoutFlowComponent,
    @JvmField val kind: Int,
) : (ResultModel) -> Unit {
    override fun invoke(resultsModel: ResultModel) {
        when (kind) {
            0 -> {
                owner.childHolder.replaceAll(Results(resultsModel))
            }
            else -> {
                owner.childHolder.replaceAll(Results(resultsModel))
            }
        }
    }
}
