package setup

import app.auth2.ServiceCallLambda
import app.di2.ModuleLambdas
import auth2.AuthManager
import authproviders.TokenAuthProvider
import authproviders.TokenLoadDefault
import authproviders.TokenRefreshDefault
import io.ktor.serialization.kotlinx.KotlinxSerializationConverter
import io.ktor.http.ContentTypeMatcher
import http.MediaTypes
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.providers.BearerTokens
import kotlinx.serialization.json.Json
import negotiation.ConverterRegistration
import negotiation.DefaultTypeMatcher
import negotiation.NegotiationConfig
import negotiation.registrations
import support.MatcherFunction

/**
 * The HTTP clients' content negotiation (kind 1, over the Json [target]) and, for any other kind,
 * bearer auth over the AuthManager [target]; AuthInstaller installs both. Moved from ComponentActions.
 */
class AuthLambdas(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            1 -> {
        val insertPlugin = p1 as NegotiationConfig
        val json = target as Json
        val contentType = MediaTypes.json
        val converter = KotlinxSerializationConverter(json)
        val matcher: ContentTypeMatcher = if (contentType == contentType) DefaultTypeMatcher.instance else MatcherFunction(16, contentType)
        val registration = ConverterRegistration(converter, contentType, matcher)
        // Adds to the list, so converters registered earlier keep their place ahead of this one.
        insertPlugin.registrations.add(registration)
        Unit
    }
            else -> {
        val install = p1 as Auth
        val manager = target as AuthManager
        TokenRefreshDefault(2, null)
        TokenLoadDefault(1, null)
        val sendCondition = ModuleLambdas(6)
        val loadTokens: suspend () -> BearerTokens? = { manager.getStoredTokens() }
        val refreshTokens = ServiceCallLambda(manager)
        // Tokens are loaded from the manager's store and refreshed through ServiceCallLambda, both
        // bound to the same manager.
        val provider = TokenAuthProvider(refreshTokens, loadTokens, sendCondition)
        install.providers.add(provider)
        Unit
    }
        }
    }
}
