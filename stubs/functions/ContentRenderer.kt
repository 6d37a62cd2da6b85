// Stands for Compose's composable lambda of two arguments (@Composable (scope, targetState) -> Any),
// which the Compose compiler lowers to Function4<scope, targetState, Composer, Int, Any>; the
// reconstruction kept that lowered shape under the name functions.ContentRenderer.
package functions

import androidx.compose.runtime.Composable

typealias ContentRenderer = @Composable (Any?, Any?) -> Any
