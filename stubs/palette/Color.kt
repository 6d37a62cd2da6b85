// Stands for Compose's Color (palette.Color under the name the reconstruction gave it), the type of
// AppColors' fields.
package palette

typealias Color = androidx.compose.ui.graphics.Color
