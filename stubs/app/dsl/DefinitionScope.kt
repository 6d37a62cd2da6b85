// Stands for Koin's Scope (org.koin.core.scope.Scope); resolve() is Scope.get(clazz, qualifier,
// parameters) with its arguments in the order the reconstruction has.
package app.dsl

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

typealias DefinitionScope = Scope

fun Scope.resolve(qualifier: Qualifier?, parameters: ParametersDefinition?, type: KClass<*>): Any? =
    get<Any?>(type, qualifier, parameters)
