// Stands for Koin's Module (org.koin.core.module.Module) under the name the reconstruction gave it
// (attributes.AttributeMap, modules.AttributeMap): module is the Koin module itself, allowOverride
// its _createdAtStart, add() indexes a definition under its primary type as factory {} does.
package attributes

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.InstanceFactory
import org.koin.core.module.Module

@OptIn(KoinInternalApi::class)
class AttributeMap(val allowOverride: Boolean) {
    val module = Module(allowOverride)
    val eagerInstances get() = module.eagerInstances
    val mappings get() = module.mappings

    fun add(factory: InstanceFactory<*>) = module.indexPrimaryType(factory)
}
