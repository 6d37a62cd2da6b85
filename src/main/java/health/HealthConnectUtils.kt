package health

import android.content.Context
import android.content.Intent
import androidx.health.connect.client.HealthConnectClient

object HealthConnectUtils {
    /** Opens Health Connect's settings, where the app's access is granted or revoked. */
    fun openHealthConnectSettings(context: Context, newTask: Boolean) {
        val intent = Intent(HealthConnectClient.ACTION_HEALTH_CONNECT_SETTINGS)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
