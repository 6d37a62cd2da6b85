// Stands for Koin's ParametersHolder (R8-minified name Ed.a_2); a_2(mask, values) is its
// constructor with useIndexedValues left at its default (mask bit 2).
package Ed

import org.koin.core.parameter.ParametersHolder

typealias a_2 = ParametersHolder

fun a_2(mask: Int, values: MutableList<Any?>): ParametersHolder = ParametersHolder(values)
