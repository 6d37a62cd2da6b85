// Stands for Compose's ImageVector (R8-minified name m0.e_2).
package m0

typealias e_2 = androidx.compose.ui.graphics.vector.ImageVector
