// Stands for Tink's TinkFipsUtil flag: only FIPS-approved primitives may be registered.
package registryflags

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.concurrent.atomic.AtomicBoolean

object RegistryFlags {
    @JvmField
    val restricted = AtomicBoolean(TinkFipsUtil.useOnlyFips())
}
