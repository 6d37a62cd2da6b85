// Stands for the steps of Koin's Module.single {} and factory {} under the name the reconstruction
// gave them (helpers.HashCombiner, util.HashCombiner): register() wraps a singleton's definition in a
// SingleInstanceFactory, registerFor() a factory's in a FactoryInstanceFactory, each indexed in the
// module; appendClassName() ends ParametersHolder's "No value found for type '…'" message.
package helpers

import attributes.AttributeMap
import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory

object HashCombiner {
    fun <T> register(definition: BeanDefinition<T>, module: AttributeMap) =
        SingleInstanceFactory(definition).also { module.add(it) }

    fun <T> registerFor(definition: BeanDefinition<T>, module: AttributeMap) =
        FactoryInstanceFactory(definition).also { module.add(it) }

    fun appendClassName(type: Class<*>, builder: StringBuilder, end: Char): String =
        builder.append(type.kotlin.qualifiedName).append(end).toString()
}
