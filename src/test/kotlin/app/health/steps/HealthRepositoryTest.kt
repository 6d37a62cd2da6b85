/*
 * Builds a HealthRepository on a Robolectric application that has no Health Connect provider and
 * checks three results. The connection state reports the SDK as unavailable, a permission query
 * throws, and hasAllPermissions read through runCatching comes out false.
 */
package app.health.steps

import android.app.Application
import androidx.health.connect.client.HealthConnectClient
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HealthRepositoryTest {
    /** No Health Connect provider: the status says so, and any client call fails instead of answering. */
    @Test
    fun unavailableProvider() {
        val repository = HealthRepository(ApplicationProvider.getApplicationContext())
        // connectionState holds an int, which is compared with the Health Connect client's
        // constant.
        assertEquals(HealthConnectClient.SDK_UNAVAILABLE, repository.connectionState.intValue)
        assertThrows(UnsupportedOperationException::class.java) {
            runBlocking { repository.filterGrantedPermissions(HealthRepository.PERMISSION_TYPES) }
        }
        // ExportViewModel's reading of the profile toggle.
        assertFalse(runCatching { runBlocking { repository.hasAllPermissions() } }.getOrDefault(false))
    }
}
