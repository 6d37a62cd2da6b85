// Stands for an R8-merged holder of Compose runtime functions (R8-minified name Q.s_2); only the
// one plain source code calls is here: L() is mutableIntStateOf().
package Q

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

object s_2 {
    @JvmStatic fun L(value: Int): MutableIntState = mutableIntStateOf(value)
}
