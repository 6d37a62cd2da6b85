/*
 * Pins the exact JSON that the login, sign-up and workout-list serializers write, and which keys
 * they demand when reading. The shared Json ignores unknown keys, so extra server fields such as
 * extra in the workout are dropped instead of failing. Missing required keys still throw
 * MissingFieldException.
 */
package com.elrivel.health.android

import app.auth.requests.LoginWithEmailAndPasswordRequest
import app.auth.requests.LoginWithEmailAndPasswordRequestSerializer
import app.auth.requests.SignUpRequest
import app.workouts.responses.WorkoutResponse
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import kotlin.test.assertFailsWith

/** The JSON that the first commit's serializers write and read for the server. */
class SerializersTest {
    /**
     * ignoreUnknownKeys only relaxes extra keys; it does not make absent keys optional, and the
     * failure assertions below rely on that.
     */
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun loginRequestWritesBothFieldsAndNeedsBoth() {
        val text = json.encodeToString(LoginWithEmailAndPasswordRequestSerializer, LoginWithEmailAndPasswordRequest("a@b.c", "secret12"))
        assertEquals("""{"email":"a@b.c","password":"secret12"}""", text)
        assertEquals("a@b.c", json.decodeFromString(LoginWithEmailAndPasswordRequestSerializer, text).email)
        assertFailsWith<MissingFieldException> {
            json.decodeFromString(LoginWithEmailAndPasswordRequestSerializer, """{"email":"a@b.c"}""")
        }
    }

    @Test
    fun signUpRequestSendsThePinUnderPincode() {
        val text = json.encodeToString(SignUpRequest.serializer(), SignUpRequest("a@b.c", "secret12", "1234"))
        // The expected string fixes both the key names and their order, so the pin code must be
        // written last, under pincode.
        assertEquals("""{"email":"a@b.c","password":"secret12","pincode":"1234"}""", text)
        assertFailsWith<MissingFieldException> {
            json.decodeFromString(SignUpRequest.serializer(), """{"email":"a@b.c","password":"secret12"}""")
        }
    }

    @Test
    fun workoutsResponseReadsCirclesFromFitnessTrainingWorkouts() {
        val workout = """{"id":7,"fittyId":"f7","title":"Core","duration":20,"backgroundColor":"#fff",
            "backgroundImageUrl":"u","difficultyDescription":null,"level":"Easy","levelKey":"easy","description":"d",
            "category":"Yoga","categoryKey":"yoga","difficulty":null,"durationDescription":"20 min",
            "subscriptionOnlyAccess":true,"isActive":false,"fitnessTrainingType":"video","extra":1,
            "fitnessTrainingWorkouts":[{"title":"Warm-up","exercises":[{"title":"Plank","previewImgUrl":"p",
            "description":"d","completed":false,"videoUrl":"v"}]}]}"""
        val serializer = ListSerializer(WorkoutResponse.serializer())
        val workouts = json.decodeFromString(serializer, "[$workout]")
        // The server's fitnessTrainingWorkouts array is read into the circles property, as
        // reaching the exercise title through circles shows.
        assertEquals("Plank", workouts.single().circles.single().exercises.single().title)
        assertNull(workouts.single().difficulty)
        // Encoding the decoded list and parsing it again checks that circles is written back under
        // fitnessTrainingWorkouts, so the name mapping holds in both directions.
        val written = json.parseToJsonElement(json.encodeToString(serializer, workouts)).jsonArray.single().jsonObject
        assertEquals("Warm-up", written["fitnessTrainingWorkouts"]!!.jsonArray.single().jsonObject["title"]!!.jsonPrimitive.content)
        // a nullable key is still required
        assertFailsWith<MissingFieldException> {
            // The replace removes only the difficulty entry and its comma. difficultyDescription
            // is untouched, because the search text has a quote directly before difficulty.
            json.decodeFromString(serializer, "[${workout.replace("\"difficulty\":null,", "")}]")
        }
    }
}
