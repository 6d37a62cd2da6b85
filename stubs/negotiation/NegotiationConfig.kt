// Stands for Ktor's ContentNegotiation.Config; registrations is its converter list (internal to
// Ktor), whose add() is register(contentType, converter, matcher).
package negotiation

import io.ktor.client.plugins.contentnegotiation.ContentNegotiation

typealias NegotiationConfig = ContentNegotiation.Config

val ContentNegotiation.Config.registrations get() = Registrations(this)

class Registrations(private val config: ContentNegotiation.Config) {
    fun add(registration: ConverterRegistration) =
        config.register(registration.contentType, registration.converter, registration.matcher) {}
}
