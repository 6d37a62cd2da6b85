// Stands for Compose's composable lambda without arguments (@Composable () -> Any), which the
// Compose compiler lowers to Function2<Composer, Int, Any>; the reconstruction kept that lowered
// shape under the name functions.BiFactory.
package functions

import androidx.compose.runtime.Composable

typealias BiFactory = @Composable () -> Any
