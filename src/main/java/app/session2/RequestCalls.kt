package app.session2

import api.ApiClient
import app.models.measure.Gender
import app.models.measure.Height
import app.models.measure.Weight

/** Sends the sign-up profile data (name, gender, age, weight, height) to the server. */
internal suspend fun apiRequest(client: ApiClient, value: String, gender: Gender, age: Int, weight: Weight, height: Height) =
    client.updateProfile(username = value, gender = gender, age = age, weight = weight, height = height)

/** Reloads the profile once the update is stored. */
internal suspend fun finishRequest(client: ApiClient) = client.refresh()
