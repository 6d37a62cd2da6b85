package onboarding

import B1.v_2
import B1.x_2
import com.google.android.gms.internal.play_billing.y_2

class ApiLevelCoroutine(val host: ActionBar) {
    suspend fun run() {
        // Runs only on API 34 and above; any failure there is discarded by runCatching.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            runCatching {
                val credentialOption = x_2()
                host.credentialProvider.c(
                    v_2(y_2.M(credentialOption), null, false, null, false)
                )
            }
        }
    }
}
