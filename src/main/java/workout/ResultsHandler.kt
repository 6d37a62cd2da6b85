package workout

import signup.ListMapper
import results.ResultModel

/**
 * Both kinds push Results for the same model and differ only in operation and completion codes.
 */
class ResultsHandler(
    @JvmField val owner: WorkoutFlowComponent,
    @JvmField val kind: Int,
) : (ResultModel) -> Unit {
    override fun invoke(resultsModel: ResultModel) {
        when (kind) {
            0 -> {
                val operation = ListMapper(3, arrayOf<WorkoutFlowConfig>(Results(resultsModel)))
                owner.childHolder.navigate(NavigateCompletion(3), operation)
            }
            else -> {
                val operation = ListMapper(4, arrayOf<WorkoutFlowConfig>(Results(resultsModel)))
                owner.childHolder.navigate(NavigateCompletion(4), operation)
            }
        }
    }
}
