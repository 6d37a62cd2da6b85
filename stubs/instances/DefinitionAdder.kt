// Stands for Koin's FactoryInstanceFactory (org.koin.core.instance) under the name the
// reconstruction gave it; definition is an InstanceFactory's beanDefinition.
package instances

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory

typealias DefinitionAdder<T> = org.koin.core.instance.FactoryInstanceFactory<T>

val InstanceFactory<*>.definition: BeanDefinition<*> get() = beanDefinition
