package executors

import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Indices 0 to 2 each pick their own qualifier. Any other index, not just 3, falls through to the
 * last one.
 */
class ExecutorProvider(
    private val index: Int,
) : z7.c_2 {
    override fun l(container: A0.b_2): Any {
        // Each index resolves the executor registered under its own qualifier annotation
        val executor = when (index) {
            0 -> container.d(z7.q(y7.a_2::class.java, Executor::class.java))
            1 -> container.d(z7.q(y7.c_2::class.java, Executor::class.java))
            2 -> container.d(z7.q(y7.b_2::class.java, Executor::class.java))
            else -> container.d(z7.q(y7.d_2::class.java, Executor::class.java))
        } as Executor
        // Coroutines dispatched on the result run on the resolved executor's threads.
        return executor.asCoroutineDispatcher()
    }

    companion object {
        val defaultExecutor = ExecutorProvider(0)
        val ioExecutor = ExecutorProvider(1)
        val computeExecutor = ExecutorProvider(2)
        val uiExecutor = ExecutorProvider(3)
    }
}
