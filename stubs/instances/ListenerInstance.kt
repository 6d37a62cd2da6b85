// Stands for Essenty's InstanceKeeper.Instance (closed when its keeper is destroyed).
package instances

interface ListenerInstance {
    fun close()
}
