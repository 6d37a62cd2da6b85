// Stands for Compose's FontWeight.Companion (R8-minified name K0.F_2): D is Bold, B is Normal,
// A is W500 (Medium).
package K0

import androidx.compose.ui.text.font.FontWeight

object F_2 {
    val A = FontWeight.W500
    val B = FontWeight.Normal
    val D = FontWeight.Bold
}
