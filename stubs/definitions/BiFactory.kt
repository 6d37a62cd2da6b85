// Stands for Koin's Definition (Scope.(ParametersHolder) -> T), the function a BeanDefinition builds
// its instance with.
package definitions

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

typealias BiFactory = (Scope, ParametersHolder) -> Any
