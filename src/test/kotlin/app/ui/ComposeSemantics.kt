package app.ui

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.BroadcastFrameClock
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Renders [content] in an activity under Robolectric and reads the merged semantics tree. The
 * composition has its own recomposer and frame clock, which [idle] drives: Compose's main-thread
 * dispatcher outlives a test here and can be left waiting for a frame that the looper's reset
 * between tests dropped.
 */
class ComposeSemantics(content: @Composable () -> Unit) {
    private val clock = BroadcastFrameClock()
    private val recomposer = Recomposer(Dispatchers.Main + clock + Job())
    val activity: ComponentActivity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val view = ComposeView(activity)

    init {
        CoroutineScope(Dispatchers.Main + clock).launch { recomposer.runRecomposeAndApplyChanges() }
        view.setParentCompositionContext(recomposer)
        view.setContent(content)
        activity.setContentView(view)
        idle()
    }

    /** Runs the main looper and a few frames. */
    fun idle() = repeat(5) {
        Snapshot.sendApplyNotifications()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        clock.sendFrame(System.nanoTime())
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Every node of the tree, depth first. */
    fun nodes(): List<SemanticsNode> {
        idle()
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk((view.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }

    fun texts(node: SemanticsNode): List<String> = node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** All texts on the screen. */
    fun texts(): List<String> = nodes().flatMap(::texts)

    /** The node showing [text]. */
    fun node(text: String): SemanticsNode = nodes().first { text in texts(it) }

    fun isEnabled(text: String) = SemanticsProperties.Disabled !in node(text).config

    fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }
}
