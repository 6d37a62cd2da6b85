// Stands for Compose's Modifier (R8-minified name c0.l_2); j() is then().
package c0

import androidx.compose.ui.Modifier

typealias l_2 = Modifier

fun Modifier.j(other: Modifier): Modifier = then(other)
