// Stands for Health Connect's Energy.Companion (R8-minified name m2.a_2); a() is kilocalories(),
// the unit of the workout calories its caller passes.
package m2

import androidx.health.connect.client.units.Energy

object a_2 {
    @JvmStatic fun a(value: Double): Energy = Energy.kilocalories(value)
}
