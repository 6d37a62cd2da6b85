/*
 * Keeps a user profile in an encrypted preference holder named "user" and exposes it as one
 * reactive stream. observeUser reads each stored key as its own flow, groups height, weight and
 * subscription keys into nested values, then combines everything into a ProfileResponse that is
 * rebuilt whenever any source flow emits. authFlow maps that stream to null while the stored id is
 * 0. saveUser writes the profile back key by key through a writer over the same holder, using the
 * same key names the reader uses.
 */
package app.userprofile2

import app.encryptedprefs.EncryptedPrefsFactory
import app.encryptedprefs.PrefsHolder
import app.network.requests.ValueMeasurement
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.prefs.PrefFlowStore
import prefsextensions.suspendLoad
import app.core.AppComponent
import user.network.responses.ProfileResponse
import user.network.responses.SubscriptionModel as Subscription

/**
 * The writer and reader both wrap userRef, so the keys written by saveUser are the same keys
 * observeUser reads.
 */
class UserProfileRepository(factory: EncryptedPrefsFactory) {

    val userRef: PrefsHolder = factory.createPrefs("user")
    val userWriter: AppComponent = prefsutils.createWriter(userRef)
    private val userReader: PrefFlowStore = prefsutils.createReader(userRef)

    /**
     * Eleven flows are more than the typed combine overloads take (they stop at five), so the
     * final step gets an untyped array and casts each entry by position. Reordering the flow list
     * means reordering the indices too. When a key is absent, id and age become 0 and email,
     * username, registrationDate and gender become "", while photoUrl and refCode stay null.
     */
    fun observeUser(): Flow<ProfileResponse> {
        val id: Flow<Int?> = userReader.nullableIntFlow("id")
        val photoUrl: Flow<String?> = userReader.nullableStringFlow("photoUrl")
        val email: Flow<String?> = userReader.nullableStringFlow("email")
        val username: Flow<String?> = userReader.nullableStringFlow("username")
        val refCode: Flow<String?> = userReader.nullableStringFlow("refCode")
        val registrationDate: Flow<String?> = userReader.nullableStringFlow("registrationDate")
        val age: Flow<Int?> = userReader.nullableIntFlow("age")
        val gender: Flow<String?> = userReader.nullableStringFlow("gender")
        
        // combine emits only after all three flows have emitted once. If no unit is stored, the
        // unit falls back to "Centimeters".
        val height: Flow<ValueMeasurement> = combine(
            userReader.intFlow("heightValue"),
            userReader.intFlow("heightFractional"),
            userReader.stringFlow("heightMeasurement", "Centimeters")
        ) { value, fractional, measure ->
            ValueMeasurement(value, fractional, measure)
        }

        val weight: Flow<ValueMeasurement> = combine(
            userReader.intFlow("weightValue"),
            userReader.intFlow("weightFractional"),
            userReader.stringFlow("weightMeasurement", "Kilogram")
        ) { value, fractional, measure ->
            ValueMeasurement(value, fractional, measure)
        }

        // A null subscription name is passed through as null, but a missing productId or
        // expirationTimestamp becomes "".
        val subscription: Flow<Subscription> = combine(
            userReader.booleanFlow("subscriptionIsActive"),
            userReader.nullableStringFlow("subscriptionName"),
            userReader.nullableStringFlow("subscriptionProductId"),
            userReader.booleanFlow("subscriptionIsTrial"),
            userReader.nullableStringFlow("subscriptionExpirationTimestamp")
        ) { isActive: Boolean, name, productId, isTrial, expirationTimestamp ->
            Subscription(
                isActive = isActive,
                name = name,
                productId = productId ?: "",
                isTrial = isTrial,
                expirationTimestamp = expirationTimestamp ?: ""
            )
        }

        // Values arrive in the order of the flows passed below
        return combine(
            id,
            photoUrl,
            email,
            username,
            subscription,
            refCode,
            registrationDate,
            age,
            gender,
            height,
            weight
        ) { values ->
            ProfileResponse(
                id = values[0] as Int? ?: 0,
                photoUrl = values[1] as String?,
                email = values[2] as String? ?: "",
                username = values[3] as String? ?: "",
                subscription = values[4] as Subscription?,
                refCode = values[5] as String?,
                registrationDate = values[6] as String? ?: "",
                age = values[7] as Int? ?: 0,
                gender = values[8] as String? ?: "",
                height = values[9] as ValueMeasurement,
                weight = values[10] as ValueMeasurement
            )
        }
    }

    /** The stored profile, or null while none is stored (no id). */
    fun authFlow(): Flow<ProfileResponse?> = observeUser().map { it.takeIf { p -> p.id != 0 } }

    suspend fun saveProfile(profile: ProfileResponse) = saveUser(profile)

    /**
     * Each key is written by its own suspend call, one after another. Nullable values (photoUrl,
     * refCode, subscription name) go through suspendLoad, and non-null strings go through
     * writeString.
     */
    suspend fun saveUser(profile: ProfileResponse) {
        // authFlow treats id 0 as "no profile". For example, saving a profile whose id is 0 makes
        // authFlow emit null, even though all the other fields are stored.
        userWriter.writeInt("id", profile.id)
        userWriter.suspendLoad("photoUrl", profile.photoUrl)
        userWriter.writeString("email", profile.email)
        userWriter.writeString("username", profile.username)
        userWriter.suspendLoad("refCode", profile.refCode)
        userWriter.writeString("registrationDate", profile.registrationDate)
        userWriter.writeInt("age", profile.age)
        userWriter.writeString("gender", profile.gender)
        // When height, weight or subscription is null, its keys are left as they were, not
        // cleared. observeUser then keeps reporting the values from the previous save.
        profile.height?.let {
            userWriter.writeInt("heightValue", it.intValue)
            userWriter.writeInt("heightFractional", it.fractionalValue)
            userWriter.writeString("heightMeasurement", it.measure)
        }
        profile.weight?.let {
            userWriter.writeInt("weightValue", it.intValue)
            userWriter.writeInt("weightFractional", it.fractionalValue)
            userWriter.writeString("weightMeasurement", it.measure)
        }
        profile.subscription?.let {
            userWriter.writeBoolean("subscriptionIsActive", it.isActive)
            userWriter.suspendLoad("subscriptionName", it.name)
            userWriter.writeString("subscriptionProductId", it.productId)
            userWriter.writeBoolean("subscriptionIsTrial", it.isTrial)
            userWriter.writeString("subscriptionExpirationTimestamp", it.expirationTimestamp)
        }
    }
}
