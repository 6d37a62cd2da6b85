// Stands for Ktor's RefreshTokensParams (the bearer provider's refresh call).
package network

typealias RefreshRequest = io.ktor.client.plugins.auth.providers.RefreshTokensParams
