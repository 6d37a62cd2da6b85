// Stands for Health Connect's Length.Companion (R8-minified name m2.a_2); a() is meters().
package m2

import androidx.health.connect.client.units.Length

object a_2 {
    @JvmStatic fun a(value: Double): Length = Length.meters(value)
}
