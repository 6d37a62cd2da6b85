package threads

import java.util.concurrent.ThreadFactory

/**
 * Creates new [Thread] with [name] and [daemon] flag.
 */
class NamedDaemonThreadFactory(val name: String, val daemon: Boolean) :
    ThreadFactory {
    override fun newThread(r: Runnable): Thread {
        // Every thread gets the same name, so names don't tell threads apart.
        val thread = Thread(r, name)
        thread.isDaemon = daemon
        return thread
    }
}
