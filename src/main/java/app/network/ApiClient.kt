package app.network

import app.core.AppComponent
import app.history.HistoryCache
import app.history.HistoryRepository
import app.history.HistoryStore
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight
import app.network.requests.UpdateInfoRequest
import app.personaldata.toMeasurement
import app.userprofile2.UserProfileRepository
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.plugin
import io.ktor.client.request.get
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import user.network.responses.ProfileResponse

/**
 * The user's profile on the server (`user/profile`), kept in the "user" preferences of [profileRepository];
 * the friends calls (friends/FriendsCalls.kt) go through [httpClient]. The history objects stay unread.
 */
class ApiClient(
    remote: UserProfileRepository,
    val httpClient: HttpClient,
    cacheMapper: HistoryStore,
    cacheRepository: HistoryRepository,
    inMemoryCache: HistoryCache,
) {
    val profileRepository: UserProfileRepository = remote
    val dataSource: UserProfileRepository = remote

    /** The "user" preferences by key (FriendsComponent reads "refCode" there). */
    val preferences = Preferences(remote.userWriter)
    val connection = Connection()
    val errors = Errors()

    class Preferences(val storage: AppComponent)

    /** Whether the server answered [httpClient]'s last request; false after an I/O failure. */
    class Connection {
        internal val online = MutableStateFlow(true)

        /** Emits the new state each time it flips. */
        fun changes(): Flow<Boolean> = online.drop(1)
    }

    /** Failures of the profile loads, for the screens that show them. */
    class Errors {
        internal val flow = MutableSharedFlow<Throwable>(0, 1, BufferOverflow.DROP_OLDEST)

        fun observe(): Flow<Throwable> = flow
    }

    init {
        httpClient.plugin(HttpSend).intercept { request ->
            try {
                execute(request).also { connection.online.value = true }
            } catch (e: IOException) {
                connection.online.value = false
                throw e
            }
        }
    }

    /** Fetches the profile, stores it in the "user" preferences and returns it. */
    suspend fun loadProfile(): ProfileResponse = try {
        httpClient.get("user/profile").body<ProfileResponse>().also { profileRepository.saveUser(it) }
    } catch (e: Exception) {
        if (e !is CancellationException) errors.flow.tryEmit(e)
        throw e
    }

    suspend fun refresh() {
        loadProfile()
    }

    /** Sends the fields given; the others stay as the server has them. */
    suspend fun updateProfile(
        username: String? = null,
        gender: Gender? = null,
        age: Int? = null,
        weight: Weight? = null,
        height: Height? = null,
    ) {
        httpClient.post("user/profile") {
            setBody(UpdateInfoRequest(username, gender?.name, age, weight?.toMeasurement(), height?.toMeasurement()))
        }
    }
}
