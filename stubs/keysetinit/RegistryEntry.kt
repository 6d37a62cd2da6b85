// Stands for a Tink registry entry; R8 merged its kinds into one class picked by kind (9 = the
// AES-SIV key factory).
package keysetinit

class RegistryEntry(val kind: Int)
