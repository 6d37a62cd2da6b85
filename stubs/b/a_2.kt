// Stands for an R8-merged holder (R8-minified name b.a_2); its one library member here is P(),
// Koin's parametersOf(), called with the values or with the array R8 built for them. The app's
// composables merged into it are not here.
package b

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

object a_2 {
    @JvmStatic fun P(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)

    @JvmStatic @JvmName("PArray") fun P(parameters: Array<Any?>): ParametersHolder = parametersOf(*parameters)
}
