// Stands for Koin's BeanDefinition (org.koin.core.definition.BeanDefinition); scope is its
// scopeQualifier.
package beandefinitions

import org.koin.core.qualifier.Qualifier

typealias BeanDefinition<T> = org.koin.core.definition.BeanDefinition<T>

val BeanDefinition<*>.scope: Qualifier get() = scopeQualifier
