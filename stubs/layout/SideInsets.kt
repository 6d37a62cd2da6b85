// Stands for Compose foundation's LimitInsets (insets.only(sides), internal to Compose) as the
// reconstruction calls it, sides first: sides is WindowInsetsSides' bit mask (1 = the right side in
// right-to-left layouts, 2 = the left side there, 4 and 8 the right and left sides in left-to-right
// layouts, 16 top, 32 bottom), which only the value class's own box function can build from bits.
package layout

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only

fun SideInsets(sides: Int, insets: WindowInsets): WindowInsets =
    insets.only(WindowInsetsSides::class.java.getMethod("box-impl", Int::class.javaPrimitiveType).invoke(null, sides) as WindowInsetsSides)
