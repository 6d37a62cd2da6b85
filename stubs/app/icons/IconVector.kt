// Stands for Compose's ImageVector under the name the reconstruction gave it (app.icons.IconVector).
package app.icons

typealias IconVector = androidx.compose.ui.graphics.vector.ImageVector
