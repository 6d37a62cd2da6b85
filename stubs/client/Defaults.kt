// Stands for Ktor's DefaultRequest plugin (base URL and default headers).
package client

import handles.Handle
import io.ktor.client.plugins.DefaultRequest

object Defaults {
    @JvmField
    val handle = Handle(DefaultRequest)
}
