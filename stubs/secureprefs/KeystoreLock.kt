// Stands for androidx.security's MasterKeys key-generation lock.
package secureprefs

object KeystoreLock {
    @JvmField
    val lock = Any()
}
