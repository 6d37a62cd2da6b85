// Stands for Koin's Scope (org.koin.core.scope.Scope), which a definition is called on; get() is
// Scope.get(clazz, qualifier, parameters) with its arguments in the order the reconstruction has.
package scoping

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias DefinitionScope = Scope

fun Scope.get(qualifier: Qualifier?, parameters: ParametersDefinition?, type: KClass<*>): Any? =
    get<Any?>(type, qualifier, parameters)
