/*
 * Dispatches three unrelated three-argument callbacks by kind: kind 0 is a Ktor retry predicate,
 * kind 1 renders a slot definition's content from two slot states, and any other kind renders
 * transformed content from two stack states. Arguments are cast unchecked, so a mismatched kind
 * and argument set throws ClassCastException.
 */
package app.auth2

import app.media.StackNavState
import app.media.TransformedContent
import app.slot.SlotDefinition
import app.slot.SlotNavState
import io.ktor.client.plugins.HttpRetryShouldRetryContext
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.isSuccess

private class MultiLambda(
    private val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?): Any {
        return when (kind) {
            0 -> {
                val scope = arg1 as HttpRetryShouldRetryContext
                val request = arg2 as HttpRequest
                val response = arg3 as HttpResponse

                // Retries whenever the status is outside the 2xx range; scope and request are
                // ignored.
                response.status.isSuccess().not()
            }
            1 -> {
                val child = arg1 as SlotDefinition
                val i = arg2 as SlotNavState
                val n = arg3 as SlotNavState

                child.content(i.configuration,n.configuration)
                Unit
            }
            else -> {
                val child = arg1 as TransformedContent
                val i = arg2 as StackNavState
                val n = arg3 as StackNavState

                child.content(i.configurations, n.configurations)
                Unit
            }
        }
    }
}
