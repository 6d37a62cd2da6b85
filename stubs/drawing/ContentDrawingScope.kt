// Stands for Compose's ContentDrawScope (Modifier.drawWithContent { … }).
package drawing

typealias ContentDrawingScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
