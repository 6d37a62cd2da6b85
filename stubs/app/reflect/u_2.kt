// Stands for an R8-merged static holder the reconstruction placed in app.reflect (R8-minified
// name u_2). Library members: M() is Health Connect's HealthPermission.getReadPermission(),
// N() getWritePermission(). The composables merged into it are not here.
package app.reflect

import androidx.health.connect.client.permission.HealthPermission
import androidx.health.connect.client.records.Record
import kotlin.reflect.KClass

object u_2 {
    @JvmStatic fun M(recordType: KClass<out Record>): String = HealthPermission.getReadPermission(recordType)

    @JvmStatic fun N(recordType: KClass<out Record>): String = HealthPermission.getWritePermission(recordType)
}
