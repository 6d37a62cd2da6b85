package app.push2

import app.core.AppComponent
import app.userprofile2.TokenStore
import io.ktor.client.HttpClient

/** What the push-token upload needs: the API client and the plain session file. */
class AnalyticsSource(tokenStore: TokenStore, val httpClient: HttpClient) {
    val storage: AppComponent = tokenStore.preferences
}
