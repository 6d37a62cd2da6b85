// Stands for Compose's MutableIntState (R8-minified name Q.e0_2); j() sets its value.
package Q

import androidx.compose.runtime.MutableIntState

typealias e0_2 = MutableIntState

fun MutableIntState.j(value: Int) { intValue = value }
