/*
 * Firebase component factory that looks up a qualified Executor in the component container and
 * wraps it as a coroutine dispatcher; the index picks the qualifier, and the companion keeps one
 * shared factory per index.
 */
package executors

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.UiThread
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.Blocking

class ExecutorProvider(
    private val index: Int,
) : ComponentFactory<Any> {
    override fun create(container: ComponentContainer): Any {
        // Each index resolves the executor registered under its own qualifier annotation
        val executor = when (index) {
            0 -> container.get(Qualified(Background::class.java, Executor::class.java))
            1 -> container.get(Qualified(Lightweight::class.java, Executor::class.java))
            2 -> container.get(Qualified(Blocking::class.java, Executor::class.java))
            else -> container.get(Qualified(UiThread::class.java, Executor::class.java))
        } as Executor
        // Each create call wraps the executor in a new dispatcher; the cast above throws
        // ClassCastException if the component is not an Executor.
        return executor.asCoroutineDispatcher()
    }

    /**
     * Index 1 resolves Lightweight and index 2 resolves Blocking, so ioExecutor and
     * computeExecutor draw from those qualifiers; any index above 2 falls through to UiThread.
     */
    companion object {
        val defaultExecutor = ExecutorProvider(0)
        val ioExecutor = ExecutorProvider(1)
        val computeExecutor = ExecutorProvider(2)
        val uiExecutor = ExecutorProvider(3)
    }
}
