// Stands for the app's REST server (the base URL in the Koin property `server_url`), which can't be
// reached from here: the endpoints the app calls, served on 127.0.0.1 from in-memory state (accounts
// with salted PBKDF2 password hashes, PIN codes per email, expiring access and refresh tokens, workout
// sessions, activity per user and day, profiles, friends by referral code, the lowest app version served). Workouts, filters and localized strings come
// from workouts.json and localization.json beside this file. Bodies are the app's own DTO classes.
package server

import app.auth.requests.CheckUserEmailRequest
import app.auth.requests.ForgetPasswordRequest
import app.auth.requests.LoginWithEmailAndPasswordRequest
import app.auth.requests.LoginWithTokenRequest
import app.auth.requests.PinCodeRequest
import app.auth.requests.RefreshTokensRequest
import app.auth.requests.SignUpRequest
import app.auth.requests.ValidatePinCodeRequest
import app.error.HttpResponseError
import app.network.requests.ActivityRequest
import app.network.requests.ActivityType
import app.network.requests.JoinFriendRequest
import app.network.requests.UpdateInfoRequest
import app.network.requests.ValueMeasurement
import app.config.minversion.MinVersionResponse
import app.workouts.responses.FinishWorkoutResponse
import app.workouts.responses.StartWorkoutResponse
import app.workouts.responses.WorkoutFilterResponse
import app.workouts.responses.WorkoutResponse
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import features.workouts.network.FeedbackRequest
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Clock
import java.time.DateTimeException
import java.time.DayOfWeek
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlin.math.roundToInt
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import user.network.responses.ActivityCalendarResponse
import user.network.responses.ActivityForPeriodDto
import user.network.responses.ActivityResponse
import user.network.responses.InvitedFriendDto
import user.network.responses.InvitedFriendsDto
import user.network.responses.ProfileResponse
import user.network.responses.SubscriptionModel

/**
 * The server. [start] binds a free port of 127.0.0.1 and returns the base URL. Days are UTC days of
 * [clock]. PIN codes are never sent anywhere: [pinCodeFor] reads them, as the user reads the mail.
 */
class AppServer(private val clock: Clock = Clock.systemUTC()) {
    /** Lifetimes of the tokens and PIN codes issued from now on. */
    var accessTokenLifetime: Duration = Duration.ofMinutes(15)
    /**
     * Refresh grants outlive access grants, so after an access token expires the app can call
     * auth/refresh for a new one instead of logging in again.
     */
    var refreshTokenLifetime: Duration = Duration.ofDays(30)
    /**
     * Each Pin stores its own expiry when issued, and checkPin treats expires <= now as expired,
     * so a PIN is refused from exactly this long after issue onwards.
     */
    var pinLifetime: Duration = Duration.ofMinutes(10)
    /** The lowest app version code served (`config/minVersion`); older apps must update. */
    var minVersionCode = 1

    /**
     * Accounts are keyed in accounts by lowercased email. id comes from nextId and refCode is
     * unique among accounts, because newAccount draws again on a clash. The profile fields stay at
     * these empty values until update fills them.
     */
    private class Account(val id: Long, val email: String, val refCode: String, val registered: Instant) {
        var username = ""
        var gender = ""
        var age = 0
        var weight = ValueMeasurement(0, 0, "Kilogram")
        var height = ValueMeasurement(0, 0, "Centimeters")
        var salt = ByteArray(0)
        /**
         * Stays null for an account made through Google login, so the takeIf in password login
         * fails for it and that email gets the same 400 as a wrong password.
         */
        var hash: ByteArray? = null
        /**
         * Set by POST auth/user/pushNotificationToken and read only by pushTokenOf.
         */
        var pushToken: String? = null
        /**
         * Ids of linked accounts. link adds each id to the other account's set, so the relation is
         * symmetric, and remove drops a deleted id from every set.
         */
        val friends = mutableSetOf<Long>()
        /** Uploaded values by (type, start, end): a sent-again interval replaces the old value. */
        val samples = mutableMapOf<Triple<ActivityType, Instant, Instant>, Double>()
        /**
         * The latest end instant of any uploaded interval, reported as updateTimestamp.
         */
        var lastSample: Instant? = null
        /**
         * finish appends to this list. days() counts only entries with done > 0, and feedback
         * attaches to the last entry.
         */
        val finished = mutableListOf<Finished>()
        /**
         * At most one running workout per account: start reuses it, and finish clears it.
         */
        var session: Session? = null
    }

    /**
     * index counts the completed exercises. setIndex keeps it in 0..exerciseCount, so it may equal
     * the total when every exercise is done.
     */
    private class Session(val id: Long, val workout: WorkoutResponse, val started: Instant) {
        var index = 0
    }

    /**
     * kcal is the workout's full kcal scaled by done over the exercise total. done is the number
     * of exercises completed.
     */
    private class Finished(val workoutId: Long, val day: LocalDate, val kcal: Int, val done: Int) {
        var feedback: FeedbackRequest? = null
    }

    /**
     * One UTC date's totals, rebuilt from scratch by every days() call and never stored.
     */
    private class Day {
        var steps = 0.0
        var distance = 0.0
        var workouts = 0
        var energy = 0.0
    }

    /**
     * expires is mutable so that expireTokens can move it to now. The token string itself is the
     * key in the access or refresh map.
     */
    private class Grant(val user: Long, var expires: Instant)
    private class Pin(val code: String, val expires: Instant)
    /**
     * A null body makes handle send no Content-Type and a length of -1, so no response body is
     * written.
     */
    private class Reply(val status: Int, val body: String? = null, val headers: Map<String, String> = emptyMap())
    /**
     * Thrown only through fail(). handle turns it into a reply with this status and the message as
     * an HttpResponseError.
     */
    private class Fail(val status: Int, message: String) : Exception(message)

    /**
     * ignoreUnknownKeys lets request bodies carry fields the DTOs lack. encodeDefaults makes
     * LoginReply's defaulted token and onboardingCompleted appear in the JSON.
     */
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val random = SecureRandom()
    private val accounts = mutableMapOf<String, Account>()
    /**
     * Access and refresh tokens live in separate maps, so an access token is never accepted by
     * auth/refresh and a refresh token never passes bearer().
     */
    private val access = mutableMapOf<String, Grant>()
    private val refresh = mutableMapOf<String, Grant>()
    /**
     * Keyed by lowercased email. A new issuePin for the same email replaces the older code.
     */
    private val pins = mutableMapOf<String, Pin>()
    /**
     * One counter for account ids and session ids alike, so no session id equals any account id.
     */
    private var nextId = 1L
    /**
     * Null until start and again after stop.
     */
    private var server: HttpServer? = null

    /**
     * Read once at construction. A missing resource fails the !! in resource(), so the server
     * cannot even be built without workouts.json.
     */
    private val data = json.parseToJsonElement(resource("workouts.json")).jsonObject
    /**
     * start appends the workout's fittyId and the session id to this prefix.
     */
    private val playerUrl = data.getValue("playerUrl").jsonPrimitive.content
    private val filters = json.decodeFromJsonElement<WorkoutFilterResponse>(data.getValue("filters"))
    private val workouts = data.getValue("workouts").jsonArray.map { json.decodeFromJsonElement<WorkoutResponse>(it) }
    /**
     * The full kcal of each workout by id. finish scales it by the share of exercises done.
     */
    private val workoutKcal = data.getValue("workouts").jsonArray
        .associate { it.jsonObject.getValue("id").jsonPrimitive.long to it.jsonObject.getValue("kcal").jsonPrimitive.int }
    /**
     * Its top-level keys are language codes; localization() serves "en" for any code it lacks.
     */
    private val strings = json.parseToJsonElement(resource("localization.json")).jsonObject

    /**
     * The name is resolved relative to AppServer's package on the classpath.
     */
    private fun resource(name: String) = AppServer::class.java.getResource(name)!!.readText()

    /**
     * Port 0 lets the system pick a free port. The returned URL reads the port that was actually
     * bound, not the argument.
     */
    fun start(port: Int = 0): String = synchronized(this) {
        // Binding the loopback address keeps the server unreachable from other hosts.
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        // A single context at "/" sends every path to handle, which does its own routing in
        // route().
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        "http://127.0.0.1:${s.address.port}/"
    }

    /**
     * stop(0) does not wait for exchanges in progress to finish.
     */
    fun stop() = synchronized(this) {
        server?.stop(0)
        server = null
    }

    /** The PIN code last issued for [email] and not yet used, or null. */
    fun pinCodeFor(email: String): String? = synchronized(this) { pins[email.lowercase()]?.code }

    /** The push token the account last uploaded, as a test would check it. */
    fun pushTokenOf(email: String): String? = synchronized(this) { accounts[email.lowercase()]?.pushToken }

    /** Lets the access tokens of [email] (and its refresh tokens if [refreshToo]) expire now. */
    fun expireTokens(email: String, refreshToo: Boolean = false) = synchronized(this) {
        // For an unknown email id is null, which matches no grant's user, so nothing changes.
        val id = accounts[email.lowercase()]?.id
        // Setting expires to now counts as expired at once, because every check needs expires >
        // now.
        val now = clock.instant()
        (if (refreshToo) access.values + refresh.values else access.values)
            .filter { it.user == id }.forEach { it.expires = now }
    }

    /** Links the account of [email] with the owner of [refCode], as accepting an invite link does. */
    fun joinFriend(email: String, refCode: String) = synchronized(this) { link(accounts.getValue(email.lowercase()), refCode) }

    /**
     * route runs under the server's lock, so each request sees and changes the maps alone. Only
     * the writing of the reply happens outside the lock.
     */
    private fun handle(ex: HttpExchange) {
        try {
            val reply = try {
                // Outer slashes are trimmed, so "/user/profile/" routes as "user/profile".
                synchronized(this) { route(ex, ex.requestMethod, ex.requestURI.path.trim('/')) }
            } catch (e: Fail) {
                // Fail always carries a message. A 401 also gets a WWW-Authenticate challenge.
                Reply(e.status, json.encodeToString(HttpResponseError(e.message!!)),
                    if (e.status == 401) mapOf("WWW-Authenticate" to "Bearer realm=\"api\"") else emptyMap())
            } catch (e: IllegalArgumentException) { // also SerializationException, NumberFormatException
                Reply(400, json.encodeToString(HttpResponseError(e.message ?: "Bad request")))
            } catch (e: DateTimeException) {
                Reply(400, json.encodeToString(HttpResponseError(e.message ?: "Bad date")))
            } catch (e: Exception) {
                // Unexpected errors are printed, and their toString becomes the 500 message.
                e.printStackTrace()
                Reply(500, json.encodeToString(HttpResponseError(e.toString())))
            }
            reply.headers.forEach { (k, v) -> ex.responseHeaders.add(k, v) }
            val bytes = reply.body?.encodeToByteArray()
            if (bytes != null) ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            // For sendResponseHeaders a length of -1 means no body, while 0 would mean a chunked
            // body of unknown length.
            ex.sendResponseHeaders(reply.status, bytes?.size?.toLong() ?: -1)
            bytes?.let { ex.responseBody.write(it) }
        } finally {
            // The exchange is closed even if writing the reply throws.
            ex.close()
        }
    }

    private fun fail(status: Int, message: String): Nothing = throw Fail(status, message)

    private inline fun <reified T> ok(value: T) = Reply(200, json.encodeToString(value))

    /**
     * At most 1 MiB (1 shl 20 bytes) is read, and a longer body is cut at that size before
     * parsing. A parse failure surfaces as IllegalArgumentException and so becomes a 400.
     */
    private inline fun <reified T> body(ex: HttpExchange): T =
        json.decodeFromString(ex.requestBody.readNBytes(1 shl 20).decodeToString())

    /**
     * Order matters here. Localization, minVersion and the auth routes outside auth/user are
     * served without a token, and only then does bearer() demand one. For example, DELETE
     * auth/user/removeUser has "user" as its second part, so it falls through to the token check.
     */
    private fun route(ex: HttpExchange, method: String, path: String): Reply {
        // For example, "user/invitedFriends/activity/7" splits into 4 parts, with the friend id as
        // p[3].
        val p = path.split('/')
        // Localization is read before anyone logs in, so it takes no bearer token.
        if (method == "GET" && p.size == 4 && path.startsWith("config/localization/client/")) return localization(ex, p[3])
        // The version code is sent as a string.
        if ("$method $path" == "GET config/minVersion") return ok(MinVersionResponse(minVersionCode.toString()))
        if (p[0] == "auth" && p.getOrNull(1) != "user") return auth(ex, "$method $path")
        val a = bearer(ex)
        // The exact "METHOD path" routes are tried first. Routes that carry an id in the path are
        // handled by the fallback below.
        return when ("$method $path") {
            "DELETE auth/user/removeUser" -> Reply(204).also { remove(a) }
            "POST auth/user/pushNotificationToken" -> Reply(200).also {
                // The body must have a "token" field; without it the reply is 400 and the stored
                // token stays as it was.
                a.pushToken = body<JsonObject>(ex)["token"]?.jsonPrimitive?.content ?: fail(400, "token is required")
            }
            "GET user/profile" -> ok(profile(a))
            "POST user/profile" -> Reply(200).also { update(a, body(ex)) }
            "GET user/invitedFriends" -> ok(leaderboard(a))
            "POST user/invitedFriends/join" -> Reply(200).also { link(a, body<JoinFriendRequest>(ex).refCode) }
            "GET user/activity" -> ok(activity(a))
            "POST user/activity" -> Reply(200).also { upload(a, body(ex)) }
            "GET user/activity/calendar" -> ok(calendar(a, query(ex)))
            "GET fitness-trainings" -> ok(workouts.map { view(a, it) })
            "GET fitness-trainings/filters" -> ok(filters)
            "POST fitness-trainings/finish" -> ok(finish(a))
            "POST fitness-trainings/feedback" -> Reply(200).also { feedback(a, body(ex)) }
            else -> when {
                // A friend id that is not a number throws NumberFormatException, which handle
                // answers with 400.
                method == "GET" && p.size == 4 && path.startsWith("user/invitedFriends/activity/") -> {
                    val id = p[3].toLong()
                    if (id !in a.friends) fail(404, "No invited friend with id $id")
                    // link and remove keep friends in step with accounts, so single finds exactly
                    // one account here.
                    ok(activity(accounts.values.single { it.id == id }))
                }
                method == "POST" && p.size == 3 && p[0] == "fitness-trainings" && p[2] == "start" -> ok(start(a, p[1].toLong()))
                // For example, a workout with two circles of three exercises accepts indices 0 to
                // 6. Anything else is a 400, and with no running session the reply is 409.
                method == "POST" && p.size == 3 && p[0] == "fitness-trainings" && p[1] == "setIndex" -> Reply(200).also {
                    val s = a.session ?: fail(409, "No active workout")
                    s.index = p[2].toInt().takeIf { it in 0..exerciseCount(s.workout) } ?: fail(400, "No exercise ${p[2]}")
                }
                else -> fail(404, "No endpoint $method /$path")
            }
        }
    }

    // ---------------------------------------------------------------- auth

    private fun auth(ex: HttpExchange, route: String): Reply = when (route) {
        "POST auth/loginWithEmailAndPassword" -> {
            // Lookup is by lowercased email. An unknown email and a wrong password give the same
            // message.
            val r = body<LoginWithEmailAndPasswordRequest>(ex)
            // MessageDigest.isEqual compares the two PBKDF2 results without stopping at the first
            // differing byte.
            val a = accounts[r.email.lowercase()]
                ?.takeIf { a -> a.hash?.let { MessageDigest.isEqual(it, hash(r.password, a.salt)) } == true }
                ?: fail(400, "Incorrect email or password")
            ok(login(a, false))
        }
        "POST auth/loginWithGoogle" -> {
            // The email comes from googleEmail. An unknown email gets a new account without a
            // password, and isNew is true only in that case.
            val email = googleEmail(body<LoginWithTokenRequest>(ex).token)
            val known = accounts[email]
            ok(login(known ?: newAccount(email), known == null))
        }
        "POST auth/checkUserEmail" -> Reply(200).also {
            // Answers 409 for a registered email; otherwise it sends a PIN for a new sign-up.
            val email = email(body<CheckUserEmailRequest>(ex).email)
            if (email in accounts) fail(409, "An account with this email already exists")
            issuePin(email)
        }
        "POST auth/requestEmailPinCode" -> Reply(200).also { issuePin(email(body<PinCodeRequest>(ex).email)) }
        "POST auth/validatePinCode" -> Reply(200).also {
            val r = body<ValidatePinCodeRequest>(ex)
            // use is false, so the PIN is only checked and stays valid for the signUp that
            // follows.
            checkPin(r.email, r.pincode, false)
        }
        "POST auth/signUp" -> {
            val r = body<SignUpRequest>(ex)
            val email = email(r.email)
            // The checks run before checkPin consumes the PIN, so a duplicate email or a short
            // password leaves the PIN usable for a retry.
            if (email in accounts) fail(409, "An account with this email already exists")
            checkPassword(r.password)
            checkPin(email, r.pincode, true)
            ok(login(newAccount(email).also { setPassword(it, r.password) }, true))
        }
        "POST auth/forgetPassword" -> Reply(200).also {
            val r = body<ForgetPasswordRequest>(ex)
            // Lookup is by lowercased email; an unknown email is a 404.
            val a = accounts[r.email.lowercase()] ?: fail(404, "No account with this email")
            checkPassword(r.newPassword)
            checkPin(a.email, r.pinCode, true)
            setPassword(a, r.newPassword)
            // After a password reset every token of the account is dropped, so all its sessions
            // must log in again.
            access.values.removeIf { it.user == a.id }
            refresh.values.removeIf { it.user == a.id }
        }
        "POST auth/refresh" -> {
            // The app keeps its refresh token after a refresh, so the token stays valid (no rotation).
            val token = body<RefreshTokensRequest>(ex).refreshToken
            // The refresh grant must exist and have expires > now.
            val grant = refresh[token]?.takeIf { it.expires > clock.instant() } ?: fail(400, "Unknown or expired refresh token")
            val a = accounts.values.single { it.id == grant.user }
            // Only a new access token is issued; the refresh token in the reply is the one that
            // was sent.
            ok(LoginReply(grant(access, a, accessTokenLifetime), token, false))
        }
        else -> fail(404, "No endpoint $route")
    }

    private fun bearer(ex: HttpExchange): Account {
        // "Bearer abc" yields "abc". A missing header gives a null key, which finds no grant and
        // so a 401.
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val grant = access[token]?.takeIf { it.expires > clock.instant() } ?: fail(401, "Missing, unknown or expired access token")
        return accounts.values.single { it.id == grant.user }
    }

    /**
     * Every login issues a new token pair. Earlier tokens of the account stay valid until they
     * expire.
     */
    private fun login(a: Account, isNew: Boolean) =
        LoginReply(grant(access, a, accessTokenLifetime), grant(refresh, a, refreshTokenLifetime), isNew)

    private fun grant(to: MutableMap<String, Grant>, a: Account, lifetime: Duration): String {
        // 32 random bytes in unpadded base64url make a 43-character token.
        val token = Base64.getUrlEncoder().withoutPadding().encodeToString(ByteArray(32).also(random::nextBytes))
        to[token] = Grant(a.id, clock.instant() + lifetime)
        return token
    }

    private fun email(text: String): String =
        text.trim().lowercase().takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(it) } ?: fail(400, "Invalid email")

    /**
     * The referral code is 8 characters drawn from the 32 in REF_CHARS, so there are 32^8 = 2^40
     * possible codes. The loop draws again while another account already has the code.
     */
    private fun newAccount(email: String): Account {
        var code: String
        do code = List(8) { REF_CHARS[random.nextInt(REF_CHARS.length)] }.joinToString("")
        while (accounts.values.any { it.refCode == code })
        return Account(nextId++, email, code, clock.instant()).also { accounts[email] = it }
    }

    /**
     * The Account object carries its session, finished workouts and samples, so removing it from
     * accounts takes those along. Its tokens and the friend links to it are removed here.
     */
    private fun remove(a: Account) {
        accounts.remove(a.email)
        access.values.removeIf { it.user == a.id }
        refresh.values.removeIf { it.user == a.id }
        accounts.values.forEach { it.friends -= a.id }
    }

    private fun checkPassword(password: String) {
        // Length is the only rule.
        if (password.length < 8) fail(400, "The password must have at least 8 characters")
    }

    private fun setPassword(a: Account, password: String) {
        // Every password set gets a fresh 16-byte salt, so the same password gives a different
        // hash each time.
        a.salt = ByteArray(16).also(random::nextBytes)
        a.hash = hash(password, a.salt)
    }

    /**
     * PBKDF2 with HMAC-SHA256, 100,000 iterations and a 256-bit key, which gives a 32-byte hash.
     */
    private fun hash(password: String, salt: ByteArray): ByteArray = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
        .generateSecret(PBEKeySpec(password.toCharArray(), salt, 100_000, 256)).encoded

    private fun issuePin(email: String) {
        // Four digits, each 0 to 9, kept as a string so that leading zeros survive (for example
        // "0427"); there are 10,000 possible codes.
        val code = (1..PIN_DIGITS).joinToString("") { random.nextInt(10).toString() }
        pins[email] = Pin(code, clock.instant() + pinLifetime)
    }

    private fun checkPin(email: String, code: String, use: Boolean) {
        // The email is lowercased here because validatePinCode passes it exactly as sent.
        val pin = pins[email.lowercase()]
        if (pin == null || pin.expires <= clock.instant() || !MessageDigest.isEqual(pin.code.toByteArray(), code.toByteArray())) {
            fail(400, "Invalid or expired PIN code")
        }
        // With use = true a successful check consumes the PIN, so it cannot be used twice.
        if (use) pins.remove(email.lowercase())
    }

    /**
     * The email of a Google ID token (a JWT). Its signature can't be checked here (no Google keys), so
     * only its form, `email_verified` and `exp` are.
     */
    private fun googleEmail(token: String): String {
        // A JWT has three dot-separated parts, and the claims are the base64url-decoded middle
        // part. Bad base64 or bad JSON surfaces as IllegalArgumentException and so as a 400.
        val claims = token.split('.').takeIf { it.size == 3 }
            ?.let { json.parseToJsonElement(Base64.getUrlDecoder().decode(it[1]).decodeToString()).jsonObject }
            ?: fail(400, "Invalid Google ID token")
        // Only an explicit false is refused; a missing or non-boolean claim passes.
        if (claims["email_verified"]?.jsonPrimitive?.booleanOrNull == false) fail(400, "Google email not verified")
        val exp = claims["exp"]?.jsonPrimitive?.longOrNull
        // exp counts seconds since the epoch. A token without exp is accepted.
        if (exp != null && Instant.ofEpochSecond(exp) <= clock.instant()) fail(400, "Expired Google ID token")
        // The email goes through email(), so it is trimmed, lowercased and checked for form.
        return email(claims["email"]?.jsonPrimitive?.content ?: fail(400, "Google ID token without email"))
    }

    // ---------------------------------------------------------------- activity

    private fun upload(a: Account, requests: List<ActivityRequest>) {
        // Items are stored one by one, so a bad item leaves the items before it stored. Timestamps
        // must be in Instant.parse's ISO form ending in Z, and a parse error is a
        // DateTimeException, answered with 400.
        requests.forEach {
            val start = Instant.parse(it.startTimestamp)
            val end = Instant.parse(it.endTimestamp)
            require(end >= start && it.value >= 0) { "Bad activity interval or value" }
            // An interval sent again with the same type, start and end overwrites its earlier
            // value instead of adding to it.
            a.samples[Triple(it.type, start, end)] = it.value
            a.lastSample = maxOf(a.lastSample ?: end, end)
        }
    }

    private fun days(a: Account): Map<LocalDate, Day> {
        val days = HashMap<LocalDate, Day>()
        a.samples.forEach { (key, value) ->
            val day = days.getOrPut(LocalDate.ofInstant(key.second, ZoneOffset.UTC)) { Day() }
            // Every type other than STEPS adds to distance.
            if (key.first == ActivityType.STEPS) day.steps += value else day.distance += value
        }
        // Finished workouts with no completed exercise count neither as a workout nor as energy.
        a.finished.filter { it.done > 0 }.forEach {
            val day = days.getOrPut(it.day) { Day() }
            day.workouts++
            day.energy += it.kcal
        }
        return days
    }

    private fun period(days: Map<LocalDate, Day>, from: LocalDate, to: LocalDate): ActivityForPeriodDto {
        // from..to includes both ends.
        val chosen = days.filterKeys { it in from..to }.values
        val steps = chosen.sumOf { it.steps }
        val energy = chosen.sumOf { it.energy }
        // walkEnergy is steps times KCAL_PER_STEP, for example 5000 steps × 0.04 = 200 kcal.
        // totalEnergy adds the workouts' energy to that, and steps is truncated to an Int.
        return ActivityForPeriodDto(
            steps = steps.toInt(),
            distance = chosen.sumOf { it.distance },
            workoutsEnergy = energy,
            walkEnergy = steps * KCAL_PER_STEP,
            workouts = chosen.sumOf { it.workouts },
            totalEnergy = steps * KCAL_PER_STEP + energy,
        )
    }

    /** Days in a row with a workout, up to [day] (or the day before, if [day] has none yet). */
    private fun streak(days: Map<LocalDate, Day>, day: LocalDate): Int {
        // A day without a workout yet does not break the streak. For example, with workouts on
        // Monday, Tuesday and Wednesday, asking on Thursday before any workout starts at Wednesday
        // and returns 3.
        var d = if ((days[day]?.workouts ?: 0) > 0) day else day.minusDays(1)
        var n = 0
        while (n <= days.size && (days[d]?.workouts ?: 0) > 0) {
            n++
            d = d.minusDays(1)
        }
        return n
    }

    private fun activity(a: Account): ActivityResponse {
        // LocalDate.now(clock) takes the clock's zone, which is UTC for the default clock.
        val today = LocalDate.now(clock)
        val days = days(a)
        return ActivityResponse(
            updateTimestamp = a.lastSample?.let(::stamp),
            day = period(days, today, today),
            week = period(days, today.with(DayOfWeek.MONDAY), today),
            month = period(days, today.withDayOfMonth(1), today),
            workoutStreak = streak(days, today),
        )
    }

    private fun calendar(a: Account, query: Map<String, String>): List<ActivityCalendarResponse> {
        // Both timestamps are zone-less ISO local date-times (yyyy-MM-ddTHH:mm:ss), and only their
        // dates are kept. A missing or unparsable value is a 400.
        val from = LocalDateTime.parse(query["startTimestamp"] ?: fail(400, "startTimestamp is required")).toLocalDate()
        val to = LocalDateTime.parse(query["endTimestamp"] ?: fail(400, "endTimestamp is required")).toLocalDate()
        val days = days(a)
        // Only days with data are listed, in ascending date order. Each day's streak counts back
        // from that date.
        return days.filterKeys { it in from..to }.toSortedMap().map { (date, d) ->
            val walk = d.steps * KCAL_PER_STEP
            ActivityCalendarResponse(
                date = "${date}T00:00:00Z",
                steps = d.steps.toInt(),
                distance = d.distance,
                activeEnergy = (walk + d.energy).roundToInt(),
                workoutsEnergy = d.energy.roundToInt(),
                walkEnergy = walk,
                workouts = d.workouts,
                workoutStreak = streak(days, date),
                totalEnergy = walk + d.energy,
            )
        }
    }

    /**
     * A null query gives an empty map. "a=1&b" gives a → "1" and b → "", because the appended ""
     * stands in for a missing value. For a repeated key the last value wins, and URLDecoder turns
     * '+' into a space.
     */
    private fun query(ex: HttpExchange): Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&')
        .filter { it.isNotEmpty() }
        .associate {
            val (k, v) = (it.split('=', limit = 2) + "").take(2).map { s -> URLDecoder.decode(s, Charsets.UTF_8) }
            k to v
        }

    /**
     * UTC date and time cut to whole seconds, with no zone suffix.
     */
    private fun stamp(t: Instant): String =
        DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(LocalDateTime.ofInstant(t, ZoneOffset.UTC).truncatedTo(ChronoUnit.SECONDS))

    // ---------------------------------------------------------------- profile and friends

    private fun profile(a: Account) = ProfileResponse(
        id = a.id.toInt(), email = a.email, photoUrl = null, username = a.username,
        registrationDate = stamp(a.registered),
        // Nothing can be bought here (no store is reachable), so the subscription is never active.
        subscription = SubscriptionModel(isActive = false, name = null, productId = "", isTrial = false, expirationTimestamp = ""),
        refCode = a.refCode, gender = a.gender, weight = a.weight, height = a.height, age = a.age,
    )

    private fun update(a: Account, r: UpdateInfoRequest) {
        // A null field passes the check; only a blank name is refused.
        require(r.username?.isBlank() != true) { "The name must not be empty" }
        require(r.gender == null || r.gender in GENDERS) { "Unknown gender ${r.gender}" }
        require(r.age == null || r.age in 1..120) { "The age must be 1 to 120" }
        // All checks come before any assignment, so a refused request changes nothing. A null
        // field leaves its value as it was.
        r.username?.let { a.username = it.trim() }
        r.gender?.let { a.gender = it }
        r.age?.let { a.age = it }
        r.weight?.let { a.weight = it }
        r.height?.let { a.height = it }
    }

    private fun link(a: Account, refCode: String) {
        // The referral code must match exactly; it is not case-folded.
        val b = accounts.values.singleOrNull { it.refCode == refCode } ?: fail(404, "No account with referral code $refCode")
        if (a === b) fail(400, "Own referral code")
        // friends are sets, so joining the same code twice changes nothing.
        a.friends += b.id
        b.friends += a.id
    }

    /** [a] and its friends with their activity per period (days, weeks from Monday, months), most energy first. */
    private fun leaderboard(a: Account): InvitedFriendsDto {
        val today = LocalDate.now(clock)
        // The asking account comes first. Friend ids are resolved through accounts, which remove
        // keeps consistent.
        val people = listOf(a) + a.friends.map { id -> accounts.values.single { it.id == id } }
        fun board(from: LocalDate) = people.map {
            val x = period(days(it), from, today)
            // A person counts as active in the period if they have any steps or any workout in it.
            // The last argument marks the asking account's own row.
            InvitedFriendDto(it.id, it.email, it.username.ifEmpty { null }, x.steps > 0 || x.workouts > 0,
                x.workouts, x.totalEnergy, x.steps.toDouble(), it === a)
        }.sortedByDescending { it.kcal }
        // Day, week and month boards, each ending today.
        return InvitedFriendsDto(board(today), board(today.with(DayOfWeek.MONDAY)), board(today.withDayOfMonth(1)))
    }

    // ---------------------------------------------------------------- workouts

    private fun exerciseCount(w: WorkoutResponse) = w.circles.sumOf { it.exercises.size }

    /** [w] as [a] sees it: active while [a]'s session runs it, exercises before its index completed. */
    private fun view(a: Account, w: WorkoutResponse): WorkoutResponse {
        // Workouts other than the one in the running session are returned unchanged.
        val s = a.session?.takeIf { it.workout.id == w.id } ?: return w
        var i = 0
        // i runs across all circles, so completion follows the exercise order through circles. For
        // example, index 4 with circles of 3 and 3 marks the whole first circle and the first
        // exercise of the second.
        return w.copy(isActive = true, circles = w.circles.map { c -> c.copy(exercises = c.exercises.map { it.copy(completed = i++ < s.index) }) })
    }

    private fun start(a: Account, id: Long): StartWorkoutResponse {
        // The workout must exist (404) and be open to every user (403).
        val w = workouts.find { it.id == id } ?: fail(404, "No workout with id $id")
        // Accounts here have no subscription (no store is reachable).
        if (w.subscriptionOnlyAccess) fail(403, "This workout needs a subscription")
        // Calling start again for the running workout returns the same session id.
        val s = a.session ?: Session(nextId++, w, clock.instant()).also { a.session = it }
        // Only one workout can run at a time; a different id is a 409 until finish.
        if (s.workout.id != id) fail(409, "Another workout is active")
        // The player URL is playerUrl + fittyId + ?session= + the session id.
        return StartWorkoutResponse(s.id, "$playerUrl${w.fittyId}?session=${s.id}")
    }

    private fun finish(a: Account): FinishWorkoutResponse {
        val s = a.session ?: fail(409, "No active workout")
        // The session is cleared before the result is computed, so a later call answers 409.
        a.session = null
        // coerceAtLeast(1) keeps the division valid for a workout with no exercises.
        val total = exerciseCount(s.workout).coerceAtLeast(1)
        val done = s.index.coerceAtMost(total)
        // Integer division: for example, 120 kcal with 4 of 6 exercises done gives 80.
        val kcal = workoutKcal.getValue(s.workout.id) * done / total
        // Collected before this result is added, so the comparison leaves it out.
        val others = accounts.values.flatMap { it.finished }.filter { it.workoutId == s.workout.id }
        a.finished += Finished(s.workout.id, LocalDate.now(clock), kcal, done)
        return FinishWorkoutResponse(
            kcal = kcal,
            score = done,
            scorePercentage = 100.0 * done / total,
            // Accuracy is the camera player's pose measure, which never reaches this server.
            accuracy = 0,
            accuracyPercentage = 0.0,
            completedExercises = done,
            totalTimeInSeconds = Duration.between(s.started, clock.instant()).toMillis() / 1000.0,
            bestUsersPercentage = if (others.isEmpty()) 100 else 100 * others.count { it.done <= done } / others.size,
            hasResults = done > 0,
        )
    }

    private fun feedback(a: Account, r: FeedbackRequest) {
        // Feedback goes to the latest finished workout and replaces any feedback it had.
        if (r.stars !in 0..5 || r.message.length > 300) fail(400, "Stars must be 0 to 5 and the message at most 300 characters")
        (a.finished.lastOrNull() ?: fail(409, "No finished workout")).feedback = r
    }

    // ---------------------------------------------------------------- localization

    private fun localization(ex: HttpExchange, lang: String): Reply {
        // An unknown language code gets the English strings, and Content-Language names what was
        // actually served.
        val served = if (lang in strings) lang else "en"
        val body = strings.getValue(served).toString()
        // The ETag is the first 8 bytes of the body's SHA-256 as 16 hex digits in quotes, so it
        // changes whenever the strings do.
        val tag = "\"" + MessageDigest.getInstance("SHA-256").digest(body.toByteArray())
            .take(8).joinToString("") { "%02x".format(it) } + "\""
        val headers = mapOf("ETag" to tag, "Content-Language" to served)
        val known = ex.requestHeaders.getFirst("If-None-Match")?.split(',')?.map { it.trim() }.orEmpty()
        // A matching tag or "*" gives 304 with no body but the same headers.
        return if (tag in known || "*" in known) Reply(304, null, headers) else Reply(200, body, headers)
    }

    private companion object {
        const val PIN_DIGITS = 4
        const val KCAL_PER_STEP = 0.04
        /**
         * 32 characters, so one random index picks each referral-code character.
         */
        const val REF_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789"
        val GENDERS = setOf("Male", "Female", "Other")
    }
}

/**
 * The reply of login, sign-up and refresh in both shapes the app has: `app.auth.responses.LoginResponse`
 * as AuthManager and LoginCoroutine read it (`accessToken`, `isNewUser`) and `auth.login.LoginResponse`
 * (`token`, `onboardingCompleted`: a new account has not been through onboarding).
 */
@Serializable
private class LoginReply(
    val accessToken: String,
    val refreshToken: String,
    val isNewUser: Boolean,
    val token: String = accessToken,
    val onboardingCompleted: Boolean = !isNewUser,
)

/** Starts the server (on the port given as the first argument, else a free one) and prints its base URL. */
fun main(args: Array<String>) {
    /**
     * A non-numeric port argument throws NumberFormatException. With no argument, port 0 lets the
     * system choose.
     */
    println(AppServer().start(args.firstOrNull()?.toInt() ?: 0))
}
