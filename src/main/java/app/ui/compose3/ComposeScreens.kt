/*
 * Collects top-level helpers used across the app's screens: HTTP header checks, assembly of a
 * navigation children relay with saved-state restore, focus-state lookup and focus-event delivery
 * over a UI node tree, progression and bit-packing arithmetic, typeface synthesis, immutable
 * collection copies, picker option builders, a WorkManager content-URI trigger limit check,
 * several composables and an interval-based lazy list provider. headersOf trims its input, finds
 * the last name index through progressionLastElement, then runs checkHeaderName and
 * checkHeaderValue on each pair. refreshFocusEventNodes walks upward from a focus target and calls
 * focusStateOf for each focus event node it reaches, and focusStateOf walks that node's delegates
 * and descendants. createChildren wires a source subscription, a relay, a children controller, the
 * state store and the owner lifecycle in a fixed order, and returns the relay held by the
 * resulting chain.
 */
package app.ui.compose3

import android.content.Context
import android.graphics.Typeface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.pulltorefresh.PullToRefreshContainer
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.health.connect.client.HealthConnectClient
import androidx.lifecycle.Lifecycle
import androidx.work.impl.WorkDatabase
import app.account.AccountChildContent
import app.account.AccountComponent
import app.core.LinkedChain
import app.data.SqlQuery
import app.data.queryDatabase
import app.http.HeaderList
import app.http.HttpUtils
import app.icons.IconVector
import app.navigation.ActiveChild
import app.navigation.BackCallbackEntry
import app.navigation.ChildBackHandler
import app.navigation.ChildEntry
import app.navigation.ChildFactory
import app.navigation.ChildNavState
import app.navigation.ChildrenController
import app.navigation.ChildrenObserver
import app.navigation.DestroyedChild
import app.navigation.LifecycleState
import app.navigation.LifecycleSteps
import app.navigation.NavEventProcessor
import app.navigation.NavigationContext
import app.navigation.NavigationSource
import app.navigation.NavigationState
import app.navigation.RetainedChildren
import app.navigation.SavedChildrenState
import app.navigation.SerializedState
import app.navigation.ValueRelay
import app.navigation.childBackHandler
import app.onboarding.ConsentComponent
import app.picker.ValuePickerComponent
import app.resources.Strings
import app.resources.localizedString
import app.resources.resolveString
import app.serialization.IntValueSerializer
import app.serialization.JsonCodec
import app.settings.HealthDetails
import app.settings.HealthToggleAction
import app.settings.PrimaryPreference
import app.settings.Profile
import app.settings.RefreshEffect
import app.settings.RefreshStateEffect
import app.settings.SecondaryPreference
import app.settings.SettingsActions
import app.settings.SettingsCallbacks
import app.settings.SettingsComponent
import app.settings.SettingsDialogContent
import app.settings.SettingsTitle
import app.text.FontDescriptor
import app.text.FontStyleFlags
import app.text.FontSynthesisFlags
import app.text.FontWeightValue
import app.text.TypefaceFactory
import app.theme.AppTheme
import app.theme.LocalAppColors
import app.theme.Palette
import app.theme.toComposeColor
import app.ui.components.AccentButton
import app.ui.components.AlertHost
import app.ui.components.AppTopBar
import app.ui.components.BackTopBar
import app.ui.components.BaseDialog
import app.ui.components.CheckboxRow
import app.ui.components.ChildSlot
import app.ui.components.ChildStackHost
import app.ui.components.DialogCloseButton
import app.ui.components.DialogOkButton
import app.ui.components.InitialsAvatar
import app.ui.components.LabeledButton
import app.ui.components.NumberPicker
import app.ui.components.SectionDescription
import app.ui.components.SelectableOption
import app.ui.components.SingleChildMeasurePolicy
import app.ui.components.StyledText
import app.ui.components.TopBarStyle
import app.ui.components.ValueLabelFormatter
import app.ui.components.WorkoutHeader
import app.ui.components.WorkoutImage
import app.ui.components.slideAnimator
import app.ui.components.stackTransition
import app.ui.lambdas.TaggedAction
import app.ui.lambdas.TaggedBinding
import app.ui.lambdas.TaggedCallback
import app.ui.lambdas.TaggedEffect
import app.ui.lambdas.TaggedFunction
import app.ui.lambdas.TaggedHandler
import app.ui.lambdas.TaggedLifecycleObserver
import app.ui.lambdas.TaggedObserver
import app.ui.lambdas.TaggedResumer
import app.ui.lambdas.TaggedRunner
import app.ui.lambdas.TaggedSetter
import app.ui.lambdas.TaggedSupplier
import app.ui.lambdas.TaggedTrigger
import app.ui.lazy.DefaultItemKey
import app.ui.lazy.IntervalItem
import app.ui.lazy.ItemIntervals
import app.ui.node.DelegatingUiNode
import app.ui.node.FocusEventNode
import app.ui.node.FocusOwnerImpl
import app.ui.node.FocusStateValue
import app.ui.node.FocusTarget
import app.ui.node.NodeUtils
import app.ui.node.NodeVector
import app.ui.node.OwnerView
import app.ui.node.TailNode
import app.ui.node.UiNode
import app.work.ContinuationNode
import app.work.WorkSettings
import app.workout.Workout
import app.workout.WorkoutAlertContent
import app.workout.WorkoutPlayerComponent
import app.workout.WorkoutPlayerState
import app.workout.WorkoutSlotContent
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.android.gms.internal.play_billing.y_2
import io.ktor.utils.io.internal.f_2
import io.ktor.utils.io.n_2
import io.ktor.utils.io.o_2
import io.ktor.utils.io.v_2
import io.ktor.utils.io.x_2
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmField
var cachedContext: Context? = null

/**
 * Three-valued through nullability: null, true or false, starting at null.
 */
@JvmField
var cachedFlag: Boolean? = null

/**
 * Throws IllegalArgumentException on the first disallowed character; the message gives its code in
 * hex and its index, e.g. "a\nb" fails at index 1 with 0x0a.
 */
fun checkHeaderValue(value: String, name: String) {
    for (i in 0 until value.length) {
        val c = value[i]
        // Allowed are tab and every char from space (0x20) through '~' (0x7e); other control
        // chars, DEL and all non-ASCII chars such as 'é' (0xe9) are rejected.
        if (c != '\t' && (' ' > c || c >= '\u007f')) {
            // Values of sensitive headers are left out of the message
            throw IllegalArgumentException(
                    HttpUtils.format("Unexpected char %#04x at %d in %s value", c.code, i, name) +
                            (if (HttpUtils.isSensitiveHeader(name)) "" else ": $value")
            )
        }
    }
}

/**
 * Source events reach the relay through sourceSubscription, and the relay feeds NavEventProcessor.
 * Saved state under key is read back, the controller rebuilds or restores its children, a saver is
 * registered under the same key, and the chain observes the relay. The back callback and the
 * source subscription are then tied to the owner lifecycle. The returned value is chain.current
 * cast to ValueRelay.
 */
fun createChildren(
        context: NavigationContext,
        source: NavigationSource,
        key: String,
        initialState: () -> Any?,
        saveState: (Any?) -> Any?,
        restoreState: (Any?) -> Any?,
        navTransformer: (Any?, Any?) -> Any?,
        stateMapper: (Any?, Any?) -> Any?,
        onEventComplete: (Any?, Any?, Any?) -> Any?,
        backTransformer: (Any?) -> Any?,
        childFactory: (Any?, Any?) -> Any?
): ValueRelay {
    val onStateChanged = TaggedFunction(22)
    val backHandler = childBackHandler(context.backHandler(), 0, 3)
    val relay = ValueRelay(2, false)
    val sourceSubscription = source.subscribe(TaggedCallback(16, relay))
    val backCallback = y_2.a(TaggedTrigger(8, relay))
    val eventProcessor = NavEventProcessor()
    // Subscribed before any children exist, so events pushed into the relay from here on reach the
    // processor.
    relay.subscribe(eventProcessor::process)
    val stateStore = context.stateStore()
    // Null on a first creation, when nothing was saved under key.
    val savedState = stateStore.consume(SavedChildrenState.serializer(), key) as SavedChildrenState?
    val savedNavState = savedState?.navState
    // Restoration needs both the saved wrapper and its nav state; otherwise navState falls back to
    // initialState() at the assignment below.
    val restoredState = if (savedState != null && savedNavState != null) restoreState(savedNavState) as NavigationState? else null
    val lifecycle = context.lifecycle
    val retainedFactory = TaggedBinding(context, 11, key)
    val childContextFactory = context.childContextFactory()
    val childLifecycle = context.lifecycle
    val childBack = childBackHandler(context.backHandler(), 1, 1)
    val factory = ChildFactory()
    factory.contextFactory = childContextFactory
    factory.lifecycle = childLifecycle
    factory.backHandler = childBack
    factory.childFactory = childFactory
    val navState = restoredState ?: initialState() as NavigationState
    // Saved child states are reused only together with the nav state they were saved with; after a
    // fallback to initialState() they would be paired with unrelated children, so they are
    // dropped.
    val childStates = if (savedState == null || savedState.childStates == null || restoredState == null) null else savedState.childStates
    val controller = ChildrenController()
    controller.factory = factory
    controller.navState = navState
    controller.entries = ArrayList()
    val retained = retainedFactory.invoke(TaggedSupplier(25)) as RetainedChildren
    controller.retained = retained
    // Fresh start: any retained children are cleared and the controller builds its entries
    // straight from the nav state's child states.
    if (childStates == null) {
        retained.clear()
        controller.applyChildStates(navState.childStates())
    } else {
        val activeChildren = retained.children
        // Indexes the previously retained children by configuration so that a restored child with
        // the same configuration can take over its instanceKeeper.
        val previousByConfiguration = HashMap<Any?, Any?>()
        for (child in activeChildren) {
            previousByConfiguration[(child as ActiveChild).configuration] = child
        }
        activeChildren.clear()
        // zip stops at the shorter list, so if the saved child states and the nav state's children
        // differ in count, the extra ones on either side are ignored.
        for (pair in childStates.zip(navState.childStates())) {
            val childNavState = pair.second as ChildNavState
            val childSavedState = pair.first as SerializedState?
            val configuration = childNavState.configuration
            // Status ordinal 0 keeps only a placeholder with the saved state; 1 creates the child;
            // 2 also starts its back handler and moves it to started; 3 starts the back handler
            // and moves it to resumed. Any other ordinal throws.
            val entry: Any = when (childNavState.status.ordinal) {
                0 -> DestroyedChild(configuration, childSavedState)
                1 -> {
                    val previous = previousByConfiguration.remove(configuration) as ActiveChild?
                    val child = controller.factory.createChild(configuration, childSavedState, previous?.instanceKeeper)
                    activeChildren.add(child)
                    LifecycleSteps.create(child.lifecycleRegistry)
                    child
                }
                2 -> {
                    val previous = previousByConfiguration.remove(configuration) as ActiveChild?
                    val child = controller.factory.createChild(configuration, childSavedState, previous?.instanceKeeper)
                    activeChildren.add(child)
                    (child.backHandler as ChildBackHandler).start()
                    LifecycleSteps.start(child.lifecycleRegistry)
                    child
                }
                3 -> {
                    val previous = previousByConfiguration.remove(configuration) as ActiveChild?
                    val child = controller.factory.createChild(configuration, childSavedState, previous?.instanceKeeper)
                    activeChildren.add(child)
                    (child.backHandler as ChildBackHandler).start()
                    LifecycleSteps.resume(child.lifecycleRegistry)
                    child
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Entries are added in the same order as the nav state's child states, so entry
            // positions match child positions.
            controller.entries.add(entry)
        }
        // Children that are no longer part of the restored state release their retained instances
        for (child in previousByConfiguration.values) {
            (child as ActiveChild).instanceKeeper.destroy()
        }
    }
    // If the owner is already destroyed, the active children are torn down in reverse order, last
    // added first, with each back handler stopped before its lifecycle is destroyed; placeholders
    // need no teardown.
    if (lifecycle.state == LifecycleState.DESTROYED) {
        for (entry in controller.entries.asReversed()) {
            when (val item = entry as ChildEntry) {
                is ActiveChild -> {
                    (item.backHandler as ChildBackHandler).stop()
                    LifecycleSteps.destroy(item.lifecycleRegistry)
                }
                is DestroyedChild -> Unit
            }
        }
    } else {
        // Otherwise an observer bound to the controller is subscribed to the owner lifecycle.
        lifecycle.subscribe(TaggedObserver(3, controller))
    }
    // The saver is registered under the same key that was consumed above, so a later call with
    // this key finds the state written here.
    context.stateStore().register(key, SavedChildrenState.serializer(), TaggedHandler(saveState, 11, controller))
    val backEntry = BackCallbackEntry(backCallback, onStateChanged)
    // The chain holds the controller, the mappers and the back entry; observing the relay with it
    // routes each relay value through the chain.
    val chain = LinkedChain(controller, stateMapper, navTransformer, backEntry, onEventComplete, backTransformer)
    relay.observe(ChildrenObserver(chain))
    // The back callback is registered only after the chain observes the relay, so a back event
    // raised through it has an observer to reach.
    backHandler.register(backCallback)
    val ownerLifecycle = context.lifecycle
    // When the owner is already destroyed the source subscription is cancelled at once, so no
    // source events reach the relay; otherwise it is handed to a lifecycle observer.
    if (ownerLifecycle.state == LifecycleState.DESTROYED) {
        sourceSubscription.cancel()
    } else {
        ownerLifecycle.subscribe(TaggedObserver(2, sourceSubscription))
    }
    // A ClassCastException is thrown if the chain's current value is not a ValueRelay.
    return chain.current as ValueRelay
}

/**
 * Calls the static getEmojiConsistencySet through reflection, because
 * android.text.EmojiConsistency is not present on every platform version. The set is returned only
 * when every element is an IntArray; a null result, any element of another type, or any Throwable,
 * such as a missing class or method, yields an empty set.
 */
fun emojiConsistencySet(): Set<*> {
    try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
                .invoke(null) ?: return Collections.emptySet<Any>()
        val set = result as Set<*>
        for (item in set) {
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

/**
 * Returns the first state found whose ordinal is 0, 1 or 2, searching first the node itself and
 * its delegates, then its descendants; if none is found the result is Inactive.
 */
fun focusStateOf(node: FocusEventNode): FocusStateValue {
    val eventNode = node as UiNode
    var current: UiNode? = eventNode.self
    var stack: NodeVector? = null
    while (current != null) {
        // Counts delegates carrying bit 0x400. The first match replaces current directly, so a
        // single-delegate chain needs no stack. A second match pushes both the pending current and
        // the new delegate, and the stack is allocated only then, with room for 16.
        var matches = 0
        if (current is FocusTarget) {
            val state = current.focusState()
            val ordinal = state.ordinal
            // Other ordinals do not stop the search; the walk continues with the next pending
            // node.
            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                return state
            }
        } else if ((current.kindSet and 0x400) != 0 && current is DelegatingUiNode) {
            var delegate = current.delegate
            while (delegate != null) {
                if ((delegate.kindSet and 0x400) != 0) {
                    if (++matches == 1) {
                        current = delegate
                    } else {
                        if (stack == null) {
                            stack = NodeVector(arrayOfNulls<UiNode>(16))
                        }
                        if (current != null) {
                            stack.add(current)
                            current = null
                        }
                        stack.add(delegate)
                    }
                }
                delegate = delegate.child
            }
            // With exactly one matching delegate, the loop goes on with it right away instead of
            // popping the stack.
            if (matches == 1) {
                continue
            }
        }
        current = NodeUtils.pop(stack)
    }
    val self = eventNode.self
    // The descendant walk needs an attached node; the self walk above does not check this.
    if (!self.isAttached) {
        throw IllegalStateException("visitChildren called on an unattached node")
    }
    val branches = NodeVector(arrayOfNulls<UiNode>(16))
    val firstChild = self.child
    // Without a direct child, the helper seeds the work stack from self; otherwise the walk starts
    // at the first child.
    if (firstChild == null) {
        NodeUtils.addChildren(branches, self)
    } else {
        branches.add(firstChild)
    }
    while (branches.isNotEmpty()) {
        var branch: UiNode? = branches.removeAt(branches.size - 1) as UiNode
        // When no node in this branch's chain has bit 0x400 in childKindSet, the chain is not
        // scanned and the helper pushes the next nodes to visit instead.
        if ((branch!!.childKindSet and 0x400) == 0) {
            NodeUtils.addChildren(branches, branch)
            continue
        }
        // Moves down the chain to the first node with bit 0x400 and searches it and its delegates;
        // the break below then leaves the chain, so nodes further down it are not scanned.
        while (branch != null) {
            if ((branch.kindSet and 0x400) != 0) {
                var innerStack: NodeVector? = null
                while (branch != null) {
                    if (branch is FocusTarget) {
                        val state = branch.focusState()
                        val ordinal = state.ordinal
                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                            return state
                        }
                    } else if ((branch.kindSet and 0x400) != 0 && branch is DelegatingUiNode) {
                        var delegate = branch.delegate
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++matches == 1) {
                                    branch = delegate
                                } else {
                                    if (innerStack == null) {
                                        innerStack = NodeVector(arrayOfNulls<UiNode>(16))
                                    }
                                    if (branch != null) {
                                        innerStack.add(branch)
                                        branch = null
                                    }
                                    innerStack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    branch = NodeUtils.pop(innerStack)
                }
                break
            }
            branch = branch.child
        }
    }
    // Reached only when neither the node's own delegates nor any scanned descendant gave a state
    // with ordinal 0, 1 or 2.
    return FocusStateValue.Inactive
}

/**
 * Computes the last value actually reached by start, start+step, … without passing end; start and
 * end are returned unchanged when the range is empty or a single value. Remainders are moved into
 * [0, step) because Kotlin's % keeps the dividend's sign. For example, (0, 5, 2) gives 4, and (10,
 * 2, -3) gives 4 (10, 7, 4).
 */
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    var last = end
    if (step > 0) {
        if (start < end) {
            val endMod = end % step
            val endRem = if (endMod < 0) endMod + step else endMod
            val startMod = start % step
            // Example (0, 5, 2): endRem 1, startRem 0, diff 1, so last = 5 - 1 = 4.
            val diff = (endRem - (if (startMod < 0) startMod + step else startMod)) % step
            last -= if (diff < 0) diff + step else diff
        }
    } else {
        // A step of zero would never advance, so it is rejected.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val positiveStep = -step
            val startMod = start % positiveStep
            val startRem = if (startMod < 0) startMod + positiveStep else startMod
            val endMod = end % positiveStep
            // Example (10, 2, -3): startRem 1, endRem 2, diff -1 normalized to 2, so last = 2 + 2
            // = 4.
            val diff = (startRem - (if (endMod < 0) endMod + positiveStep else endMod)) % positiveStep
            last += if (diff < 0) diff + positiveStep else diff
        }
    }
    return last
}

@OptIn(ExperimentalPermissionsApi::class)
fun shouldShowRationale(status: PermissionStatus): Boolean {
    // Granted never asks for a rationale; a denied status passes on its own flag, and the when
    // covers both sealed cases with no else branch.
    return when (status) {
        PermissionStatus.Granted -> false
        is PermissionStatus.Denied -> status.shouldShowRationale
    }
}

/**
 * Schedules the node into the focus owner's pending focus-event invalidations instead of notifying
 * it at once; the casts require the owner to be an OwnerView whose focus owner is a
 * FocusOwnerImpl.
 */
fun invalidateFocusEventNode(node: FocusEventNode) {
    val invalidations = ((NodeUtils.requireOwner(node) as OwnerView).focusOwner as FocusOwnerImpl).invalidations
    invalidations.schedule(invalidations.focusEventNodes, node)
}

@OptIn(ExperimentalPermissionsApi::class)
fun isGranted(status: PermissionStatus): Boolean {
    return status == PermissionStatus.Granted
}

/**
 * Takes names and values in alternating order, e.g. ("Accept", "text/html", "Host", "x"). An odd
 * count is rejected; each entry is trimmed in a copy, so the caller's array stays unchanged, and
 * the trimmed copy is both validated and stored.
 */
fun headersOf(vararg namesAndValues: String): HeaderList {
    if (namesAndValues.size % 2 != 0) {
        throw IllegalArgumentException("Expected alternating header names and values")
    }
    @Suppress("UNCHECKED_CAST")
    val copy = namesAndValues.clone() as Array<String>
    for (i in copy.indices) {
        if (copy[i] == null) {
            throw IllegalArgumentException("Headers cannot be null")
        }
        // Trimming happens before validation, so " X-Id " is accepted as "X-Id", and surrounding
        // tabs or spaces of a value are dropped rather than checked.
        copy[i] = copy[i].trim()
    }
    // Index of the last name: 4 entries give 2, 2 entries give 0, and no entries give -1, which
    // skips the loop.
    val last = progressionLastElement(0, copy.size - 1, 2)
    if (last >= 0) {
        var i = 0
        while (true) {
            val name = copy[i]
            val value = copy[i + 1]
            checkHeaderName(name)
            checkHeaderValue(value, name)
            if (i == last) {
                break
            }
            i += 2
        }
    }
    return HeaderList(copy)
}

/**
 * Walks from the target's own node toward the root. Each node carrying bit 0x1000, along with its
 * 0x1000 delegates, that is a FocusEventNode gets onFocusEvent with its state from focusStateOf.
 * The walk stops at the first node other than the target that carries bit 0x400.
 */
fun refreshFocusEventNodes(target: FocusTarget) {
    val self = target.self
    if (!self.isAttached) {
        // Only an attached node has a layout node to walk from.
        throw IllegalStateException("visitAncestors called on an unattached node")
    }
    var layoutNode: LayoutNode? = NodeUtils.requireLayoutNode(target)
    var node: UiNode? = self
    while (layoutNode != null) {
        // 0x1400 combines bits 0x400 and 0x1000; when the head node's childKindSet has neither
        // bit, this layout node's chain is skipped.
        if (((layoutNode.V.head as UiNode).childKindSet and 0x1400) != 0) {
            while (node != null) {
                val kinds = node.kindSet
                if ((kinds and 0x1400) != 0) {
                    // The target itself may carry bit 0x400 without ending the walk; any other
                    // node with that bit stops it, so nodes above it get no event.
                    if (node !== self && (kinds and 0x400) != 0) {
                        return
                    }
                    if ((kinds and 0x1000) != 0) {
                        var current: UiNode? = node
                        var stack: NodeVector? = null
                        while (current != null) {
                            if (current is FocusEventNode) {
                                current.onFocusEvent(focusStateOf(current))
                            } else if ((current.kindSet and 0x1000) != 0 && current is DelegatingUiNode) {
                                var delegate = current.delegate
                                var matches = 0
                                while (delegate != null) {
                                    if ((delegate.kindSet and 0x1000) != 0) {
                                        // Same delegate walk as in focusStateOf: the first
                                        // matching delegate replaces current, and further matches
                                        // push onto a stack that is allocated only when needed.
                                        if (++matches == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = NodeVector(arrayOfNulls<UiNode>(16))
                                            }
                                            if (current != null) {
                                                stack.add(current)
                                                current = null
                                            }
                                            stack.add(delegate)
                                        }
                                    }
                                    delegate = delegate.child
                                }
                                if (matches == 1) {
                                    continue
                                }
                            }
                            current = NodeUtils.pop(stack)
                        }
                    }
                }
                node = node.parent
            }
        }
        // The walk goes on with the layout node from q() and restarts at its tail node; it ends
        // when q() returns null.
        layoutNode = layoutNode.q()
        node = layoutNode?.V?.tail as TailNode?
    }
}

/**
 * Builds a faux bold and/or faux italic variant when the loaded font does not match the request;
 * anything that is not an android Typeface is returned unchanged.
 */
fun synthesizeTypeface(
        synthesis: Int,
        typeface: Any,
        font: FontDescriptor,
        requestedWeight: FontWeightValue,
        requestedStyle: Int
): Any {
    if (typeface !is Typeface) {
        return typeface
    }
    // Synthesis value 1 or 2 allows weight synthesis. It applies only when the requested weight is
    // at or above the bold threshold while the font's weight is below it, so a font is only ever
    // made bolder, never lighter.
    val synthesizeWeight =
            (FontSynthesisFlags.isEqual(synthesis, 1) || FontSynthesisFlags.isEqual(synthesis, 2)) &&
                    font.weight() != requestedWeight &&
                    requestedWeight.compareTo(FontWeightValue.boldThreshold) >= 0 &&
                    font.weight().weight.compareTo(FontWeightValue.boldThreshold.weight) < 0
    // Synthesis value 1 or 3 allows style synthesis, which applies whenever the requested style
    // differs from the font's; e.g. value 3 never changes the weight.
    val synthesizeStyle =
            (FontSynthesisFlags.isEqual(synthesis, 1) || FontSynthesisFlags.isEqual(synthesis, 3)) &&
                    !FontStyleFlags.isEqual(requestedStyle, font.style())
    if (!synthesizeStyle && !synthesizeWeight) {
        return typeface
    }
    val finalWeight = if (synthesizeWeight) requestedWeight.weight else font.weight().weight
    // The italic flag passed on is whether the chosen style, requested or the font's own, equals
    // 1.
    val finalItalic =
            if (synthesizeStyle) FontStyleFlags.isEqual(requestedStyle, 1) else FontStyleFlags.isEqual(font.style(), 1)
    return TypefaceFactory.instance.create(typeface, finalWeight, finalItalic)
}

/**
 * Sizes 0 and 1 use the compact shared or singleton lists; larger lists are copied into a new
 * ArrayList before wrapping, so later changes to the input do not show through.
 */
fun <T> immutableListOf(list: List<T>): List<T> {
    return when (list.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(list.first())
        else -> Collections.unmodifiableList(ArrayList(list))
    }
}

/**
 * Same scheme as immutableListOf; the LinkedHashMap copy keeps the input's iteration order.
 */
fun <K, V> immutableMapOf(map: Map<K, V>): Map<K, V> {
    return when (map.size) {
        0 -> emptyMap()
        1 -> {
            val entry = map.entries.first()
            Collections.singletonMap(entry.key, entry.value)
        }
        else -> Collections.unmodifiableMap(LinkedHashMap(map))
    }
}

/**
 * The id is the decimal text of value and the payload its JSON encoding; every int option uses the
 * same fixed label resource.
 */
fun intOption(json: JsonCodec, value: Int): SelectableOption {
    val id = value.toString()
    val payload = json.encode(IntValueSerializer, value)
    return SelectableOption(id, 2131886303, payload)
}

fun primaryPreferenceOption(json: JsonCodec, value: PrimaryPreference): SelectableOption {
    val id = value.toString()
    // Picks the label by ordinal; an ordinal other than 0 or 1 throws
    // NoWhenBranchMatchedException.
    val label = when (value.ordinal) {
        0 -> Strings.preferenceFirst
        1 -> Strings.preferenceSecond
        else -> throw NoWhenBranchMatchedException()
    }
    val payload = json.encode(PrimaryPreference.serializer(), value)
    return SelectableOption(id, label.resourceId, payload)
}

fun secondaryPreferenceOption(json: JsonCodec, value: SecondaryPreference): SelectableOption {
    val id = value.toString()
    // Same mapping as primaryPreferenceOption: ordinals 0 and 1 only.
    val label = when (value.ordinal) {
        0 -> Strings.secondaryFirst
        1 -> Strings.secondarySecond
        else -> throw NoWhenBranchMatchedException()
    }
    val payload = json.encode(SecondaryPreference.serializer(), value)
    return SelectableOption(id, label.resourceId, payload)
}

@OptIn(ExperimentalStdlibApi::class)
fun CoroutineScope.launchWriterChannel(
        coroutineContext: CoroutineContext,
        autoFlush: Boolean,
        block: (Any?, Any?) -> Any?
): v_2 {
    val channel = o_2(autoFlush, f_2.c, 8)
    // Read from the receiver scope's own context, not from the coroutineContext parameter, which
    // is only passed to launch.
    val dispatcher = this.coroutineContext[CoroutineDispatcher]
    @Suppress("UNCHECKED_CAST")
    val job = launch(coroutineContext, block = x_2(channel, block, dispatcher, null) as suspend CoroutineScope.() -> Unit)
    // The completion handler is attached after launch, before the result is built from the job and
    // the channel.
    job.invokeOnCompletion(n_2(channel, 2))
    return v_2(job, channel)
}

/**
 * ZigZag decoding maps 0→0, 1→-1, 2→1, 3→-2: the shift restores the magnitude, and xor with 0 or
 * -1 restores the sign from the low bit.
 */
fun decodeZigZag32(n: Int): Int {
    return (n ushr 1) xor -(n and 1)
}

/**
 * 64-bit variant: 4 decodes to 2 and 5 to -3.
 */
fun decodeZigZag64(n: Long): Long {
    return (n ushr 1) xor -(1L and n)
}

/**
 * Width goes in the high 32 bits and height in the low 32. The mask stops a negative height's sign
 * extension from filling the high half. Example: 1f (0x3F800000) and 2f (0x40000000) pack to
 * 0x3F80000040000000.
 */
fun packSizeFloats(width: Float, height: Float): Long {
    val high = width.toRawBits().toLong()
    return (height.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

/**
 * Same layout as packSizeFloats: val1 in the high half, val2 in the low half.
 */
fun packOffsetFloats(val1: Float, val2: Float): Long {
    val high = val1.toRawBits().toLong()
    return (val2.toRawBits().toLong() and 0xFFFFFFFFL) or (high shl 32)
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionResumeEffect(
        permissionState: PermissionState,
        lifecycleEvent: Lifecycle.Event = Lifecycle.Event.ON_RESUME
) {
    // The observer is rebuilt only when the permission state or the event changes, and a new
    // observer re-keys the DisposableEffect below.
    val observer = remember(permissionState, lifecycleEvent) {
        TaggedLifecycleObserver(lifecycleEvent, 1, permissionState)
    }
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on both the lifecycle and the observer, so switching either disposes the old effect
    // before a new one starts.
    DisposableEffect(lifecycle, observer, effect = TaggedEffect(lifecycle, 2, observer))
}

@Composable
fun LabelBadge(modifier: Modifier) {
    // Clip comes before background, so the badge color fills only the rounded shape, with 5%
    // corner radius, and the padding lies inside it.
    Box(
            modifier = modifier.clip(RoundedCornerShape(percent = 5))
                    .background(AppTheme.colors.badge.toComposeColor())
                    .padding(horizontal = 17.dp, vertical = 6.dp)
    ) {
        StyledText(
                localizedString(Strings.badgeLabel),
                AppTheme.typography.caption,
                Modifier.align(Alignment.Center),
                AppTheme.colors.onBadge.toComposeColor()
        )
    }
}

@Composable
fun MessageDialog(
        icon: String?,
        title: String,
        text: String,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier
) {
    // Both buttons call onDismissRequest, so confirming and dismissing each just close the dialog.
    BaseDialog(
            icon,
            title,
            text,
            onDismissRequest,
            modifier,
            confirmButton = { DialogOkButton(onDismissRequest) },
            dismissButton = { DialogCloseButton(onDismissRequest) }
    )
}

/**
 * Offset gives left and top, and size extends them: offset (10, 20) with size (30, 40) gives
 * Rect(10, 20, 40, 60).
 */
fun rectFrom(offset: Offset, size: Size): Rect {
    return Rect(offset.x, offset.y, offset.x + size.width, offset.y + size.height)
}

@Composable
fun AccountScreen(component: AccountComponent, modifier: Modifier = Modifier) {
    Column(
            modifier = modifier.fillMaxSize()
                    .background(AppTheme.colors.background.toComposeColor())
                    .navigationBarsPadding()
    ) {
        BackTopBar(onBackClick = component::onBackClick)
        // weight(1f) gives the stack all height left under the top bar, so the bar keeps its size
        // while children slide in and out.
        Box(modifier = Modifier.weight(1f)) {
            ChildStackHost(component.stack, Modifier.fillMaxWidth(), stackTransition(slideAnimator())) { child ->
                AccountChildContent(child)
            }
        }
    }
}

@Composable
fun SimpleLayout(modifier: Modifier, content: @Composable () -> Unit) {
    Layout(content = content, modifier = modifier, measurePolicy = SingleChildMeasurePolicy)
}

@Composable
fun WorkoutCover(workout: Workout, modifier: Modifier) {
    // The image fills the whole box, and the text column is laid over its bottom edge.
    Box(modifier = modifier) {
        WorkoutImage(workout.image, Modifier.matchParentSize())
        Column(
                modifier = y_2.W(Modifier.align(Alignment.BottomCenter), 1f)
                        .fillMaxWidth()
                        .background(
                                Brush.verticalGradient(
                                        0f to Color.Transparent,
                                        0.2f to Palette.shade.toComposeColor().copy(alpha = 0.4f),
                                        1f to Palette.shade.toComposeColor()
                                )
                        )
                        .padding(32.dp),
                horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null description shows as empty text, and the spacing below it stays.
            StyledText(
                    workout.description ?: "",
                    AppTheme.typography.label,
                    color = Palette.contrast.toComposeColor(),
                    textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            StyledText(
                    workout.title,
                    AppTheme.typography.title,
                    color = LocalAppColors.current.title.toComposeColor(),
                    textAlign = TextAlign.Center
            )
            Spacer(Modifier.height(12.dp))
            // Difficulty and duration are joined with a spaced bullet, e.g. "Easy • 20 min".
            StyledText(
                    workout.difficulty + " \u2022 " + workout.duration,
                    AppTheme.typography.label,
                    color = Palette.contrast.toComposeColor(),
                    textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Suspends until the producer's channel closes, then runs onClose. Because onClose sits in
 * finally, it also runs when the waiting coroutine is cancelled.
 */
suspend fun awaitProducerClose(scope: ProducerScope<*>, onClose: () -> Unit) {
    // The current Job must be the producer scope itself, so this works only directly inside the
    // producer's coroutine.
    if (coroutineContext[Job] !== scope) {
        throw IllegalStateException("awaitClose() can only be invoked from the producer context")
    }
    try {
        suspendCancellableCoroutine<Unit> { continuation ->
            scope.invokeOnClose(TaggedResumer(1, continuation))
        }
    } finally {
        onClose()
    }
}

/**
 * Throws when the new continuation chain would push the number of content-URI-triggered workers
 * over the configured limit, e.g. limit 8 with 6 enqueued and 3 new gives 9 and throws, while 2
 * new gives 8 and passes.
 */
fun checkContentUriTriggerLimit(
        workDatabase: WorkDatabase,
        configuration: WorkSettings,
        continuation: ContinuationNode
) {
    val continuations = mutableListOf(continuation)
    var enqueuedCount = 0
    var newCount = 0
    // Depth-first walk over the continuation and all its parents, counting work requests whose
    // constraints have any content URI trigger.
    while (continuations.isNotEmpty()) {
        val current = continuations.removeLast()
        newCount += current.work.count { it.spec.constraints.contentUriTriggers.isNotEmpty() }
        current.parents?.let { continuations.addAll(it) }
    }
    // Without such work in this operation there is nothing to check, so the database is not
    // queried.
    if (newCount == 0) {
        return
    }
    val workSpecDao = workDatabase.v()
    val query = SqlQuery.acquire(
            0,
            "Select COUNT(*) FROM workspec WHERE LENGTH(content_uri_triggers)<>0 AND state NOT IN (2, 3, 5)"
    )
    val database = workSpecDao.database
    // The query below is blocking, so it must not run inside a suspending transaction.
    database.assertNotSuspendingTransaction()
    val cursor = queryDatabase(database, query, false)
    try {
        // With an empty cursor, the enqueued count stays 0.
        if (cursor.moveToFirst()) {
            enqueuedCount = cursor.getInt(0)
        }
    } finally {
        // Closing the cursor and releasing the query happen even when reading throws.
        cursor.close()
        query.release()
    }
    val limit = configuration.contentUriTriggerWorkersLimit
    if (enqueuedCount + newCount > limit) {
        throw IllegalArgumentException(
                "Too many workers with contentUriTriggers are enqueued:\ncontentUriTrigger workers limit: " + limit +
                        ";\nalready enqueued count: " + enqueuedCount +
                        ";\ncurrent enqueue operation count: " + newCount +
                        ".\nTo address this issue you can: \n1. enqueue less workers or batch some of workers with content uri triggers together;\n2. increase limit via Configuration.Builder.setContentUriTriggerWorkersLimit;\nPlease beware that workers with content uri triggers immediately occupy slots in JobScheduler so no updates to content uris are missed."
        )
    }
}

/**
 * Empty names are rejected; allowed chars run from '!' (0x21) through '~' (0x7e), so spaces, tabs,
 * control chars and non-ASCII chars all fail. Unlike value errors, the message always includes the
 * name.
 */
fun checkHeaderName(name: String) {
    if (name.length <= 0) {
        throw IllegalArgumentException("name is empty")
    }
    for (i in 0 until name.length) {
        val c = name[i]
        if ('!' > c || c >= '\u007f') {
            throw IllegalArgumentException(
                    HttpUtils.format("Unexpected char %#04x at %d in header name: %s", c.code, i, name)
            )
        }
    }
}

/**
 * Maps a global item index to the interval containing it and to that interval's local index, e.g.
 * intervals starting at 0 and 3 put index 4 at local index 1 of the second.
 */
abstract class IntervalContentProvider {

    /**
     * The content type comes from the interval's type function called with the local index.
     */
    open fun getContentType(index: Int): Any? {
        val interval = getIntervals().get(index)
        val localIndex = index - interval.startIndex
        return (interval.value as IntervalItem).type.invoke(localIndex)
    }

    abstract fun getIntervals(): ItemIntervals

    open fun getKey(index: Int): Any {
        val interval = getIntervals().get(index)
        val localIndex = index - interval.startIndex
        val key = (interval.value as IntervalItem).key
        // An interval without a key function, or whose function returns null, falls back to a
        // DefaultItemKey built from the global index.
        if (key != null) {
            val result = key.invoke(localIndex)
            if (result != null) {
                return result
            }
        }
        return DefaultItemKey(index)
    }
}
