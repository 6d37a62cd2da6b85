/*
 * Bundles the Decompose context, the workout result and the closeWorkotFlow callback for a
 * component.
 */
package app.feedback

import results.ResultModel
import com.arkivanov.decompose.ComponentContext

data class InjectedParams(
    val componentContext: ComponentContext,
    val resultModel: ResultModel,
    val closeWorkotFlow:()->Unit
)
