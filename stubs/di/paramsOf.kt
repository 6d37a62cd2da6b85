// Stands for Koin's parametersOf() under the name the reconstruction gave it (di.paramsOf).
package di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

fun paramsOf(vararg parameters: Any?): ParametersHolder = parametersOf(*parameters)
