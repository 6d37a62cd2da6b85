// Stands for Compose's composable lambda of one argument (@Composable (scope) -> Any), which the
// Compose compiler lowers to Function3<scope, Composer, Int, Any>; the reconstruction kept that
// lowered shape under the name functions.TripleRenderer.
package functions

import androidx.compose.runtime.Composable

typealias TripleRenderer = @Composable (Any?) -> Any
