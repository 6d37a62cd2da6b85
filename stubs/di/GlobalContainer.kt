// Stands for Koin's GlobalContext under the name the reconstruction gave it (di.GlobalContainer):
// container is the started Koin or null; a Koin's registry is its scopeRegistry.
package di

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.registry.ScopeRegistry

object GlobalContainer {
    val container: Koin? get() = GlobalContext.getOrNull()
}

@OptIn(KoinInternalApi::class)
val Koin.registry: ScopeRegistry get() = scopeRegistry
