// Stands for Health Connect's HealthConnectClient.Companion (R8-minified name W1.b_2): b() is
// getOrCreate(context), a() getSdkStatus(context, providerPackageName).
package W1

import android.content.Context
import androidx.health.connect.client.HealthConnectClient

object b_2 {
    @JvmStatic fun b(context: Context): HealthConnectClient = HealthConnectClient.getOrCreate(context)

    @JvmStatic fun a(context: Context, providerPackageName: String): Int =
        HealthConnectClient.getSdkStatus(context, providerPackageName)
}
