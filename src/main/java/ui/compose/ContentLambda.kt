/*
 * Stores four untyped values, a case number and the caller's change flags, and on invoke casts
 * them to the arguments of one of ten composable calls and makes that call. Each secondary
 * constructor takes its target's arguments in its own order and maps them onto the four slots,
 * fixing the case at 1 or 2 for two of them. invoke ignores the Int it receives and passes the
 * stored flags with bit 0 set through updateChangedFlags; a slot holding the wrong type fails with
 * ClassCastException only when the lambda runs.
 */
package ui.compose

import activity.state.ActivityComponent
import activity.state.ActivityState
import activity.Content
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.stack.animation.AnimationItem
import com.arkivanov.decompose.extensions.compose.stack.animation.DefaultStackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.EmptyStackAnimation
import com.arkivanov.decompose.extensions.compose.stack.animation.StackAnimation
import app.media.ChildStack
import com.google.android.gms.internal.play_billing.y_2
import profile.Profile
import profile.ProfileSection
import ui.common.BackTopBar
import ui.common.TitledDialog
import ui.common.TopBarStyle
import workout.WorkoutCard
import app.paywall.ui.WorkoutCardData

// Restart lambdas of several composables in one class; index selects the composable.
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
class ContentLambda private constructor(

    val index: Int,

    val first: Any?,

    val second: Any?,

    val third: Any?,

    val fourth: Any?,

    val changed: Int

) : (Composer, Int) -> Unit {

    /**
     * The slots become animation, stack, content and modifier, the layout that cases 3 and 4 read;
     * the caller picks which of the two.
     */
    constructor(
        animation: StackAnimation<*, *>,
        stack: ChildStack<*, *>,
        modifier: Modifier,
        content: Any?,
        changed: Int,
        index: Int
    ) : this(index, animation, stack, content, modifier, changed)

    /**
     * Always case 1: stack goes to the first slot, the nullable animation to the second, content
     * to the third and modifier to the fourth.
     */
    constructor(
        stack: ChildStack<*, *>,
        modifier: Modifier,
        animation: StackAnimation<*, *>?,
        content: Any?,
        changed: Int
    ) : this(1, stack, animation, content, modifier, changed)

    /**
     * Always case 2: style is stored first although it is the third argument, matching the casts
     * in the top bar branch.
     */
    constructor(
        onBackClick: () -> Unit,
        modifier: Modifier,
        style: TopBarStyle,
        title: Any?,
        changed: Int
    ) : this(2, style, onBackClick, title, modifier, changed)

    /**
     * The third parameter fills slot two and must be a callback, the shape cases 5 and 6 read; the
     * parameter list swaps the order of slots two and three.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: () -> Unit,
        fourth: Any?,
        changed: Int,
        index: Int
    ) : this(index, first, second, third, fourth, changed)

    /**
     * Slot four is typed as Modifier here, fitting the cases that end in a modifier, such as 0, 7,
     * 8 and the fallback.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        changed: Int,
        index: Int
    ) : this(index, first, second, third, modifier, changed)

    private fun content(

        composer: Composer

    ) {

        // Any index above 8 or below 0 renders ProfileSection through the last branch.
        when (index) {

            0 -> {

                val sheetState = first as SheetState
                val onSelect = second as () -> Unit
                val onHideFinish = third as () -> Unit

                // Each branch sets bit 0 of the stored flags before updateChangedFlags adjusts
                // them for the call, instead of using the Int given to invoke.
                val flags = updateChangedFlags(changed or 1)

                y_2.f(
                    sheetState,
                    onSelect,
                    onHideFinish,
                    fourth as Modifier,
                    composer,
                    flags
                )

            }

            1 -> {

                val stack = first as ChildStack<Any, Any>
                val content = third as Function3<Any?, Composer, Int, Unit>

                val flags = updateChangedFlags(changed or 1)

                // The animation slot may hold null here, and Children accepts it.
                val animation = second as StackAnimation<Any, Any>?

                Children(
                    stack,
                    fourth as Modifier,
                    animation,
                    content,
                    composer,
                    flags
                )

            }

            2 -> {

                val onBackClick = second as () -> Unit
                val title = third as Function2<Composer, Int, Unit>

                val flags = updateChangedFlags(changed or 1)

                val style = first as TopBarStyle

                BackTopBar(
                    onBackClick,
                    fourth as Modifier,
                    style,
                    title,
                    composer,
                    flags
                )

            }

            3 -> {

                // Cases 3 and 4 read the same slots and differ only in the animation class they
                // cast to, so an animation that is not a DefaultStackAnimation stored under case 3
                // throws ClassCastException.
                val animation = first as DefaultStackAnimation<Any, Any>
                val stack = second as ChildStack<Any, Any>
                val modifier = fourth as Modifier
                val content = third as Function3<Any?, Composer, Int, Unit>

                val flags = updateChangedFlags(changed or 1)

                animation.invoke(
                    stack,
                    modifier,
                    content,
                    composer,
                    flags
                )

            }

            4 -> {

                val animation = first as EmptyStackAnimation<Any, Any>
                val stack = second as ChildStack<Any, Any>
                val modifier = fourth as Modifier
                val content = third as Function3<Any?, Composer, Int, Unit>

                val flags = updateChangedFlags(changed or 1)

                animation.invoke(
                    stack,
                    modifier,
                    content,
                    composer,
                    flags
                )

            }

            5 -> {

                val animation = first as DefaultStackAnimation<Any, Any>
                val item = third as AnimationItem<Any, Any>
                val onFinished = second as () -> Unit
                // The only branch whose fourth slot holds content instead of a Modifier, so it
                // pairs with a constructor that leaves slot four untyped.
                val content = fourth as Function3<Any?, Composer, Int, Unit>

                val flags = updateChangedFlags(changed or 1)

                animation.Child(
                    item,
                    onFinished,
                    content,
                    composer,
                    flags
                )

            }

            6 -> {

                // Text sits in the third slot and the dismiss callback in the second, so the call
                // order differs from the slot order.
                val title = first as String
                val text = third as String
                val onDismissRequest = second as () -> Unit

                val flags = updateChangedFlags(changed or 1)

                TitledDialog(
                    title,
                    text,
                    onDismissRequest,
                    fourth as Modifier,
                    composer,
                    flags
                )

            }

            7 -> {

                val data = first as WorkoutCardData
                val onContinueClick = second as () -> Unit
                val onStopClick = third as () -> Unit

                val flags = updateChangedFlags(changed or 1)

                WorkoutCard(
                    data,
                    onContinueClick,
                    onStopClick,
                    fourth as Modifier,
                    composer,
                    flags
                )

            }

            8 -> {

                val scope = first as ColumnScope
                val component = second as ActivityComponent
                val state = third as ActivityState

                val flags = updateChangedFlags(changed or 1)

                // Content is an extension on ColumnScope, so the stored scope becomes the
                // receiver.
                scope.Content(
                    component,
                    state,
                    fourth as Modifier,
                    composer,
                    flags
                )

            }

            else -> {

                val profile = first as Profile
                val onManageSubscriptionClick = second as () -> Unit
                val onPersonalDataClick = third as () -> Unit

                val flags = updateChangedFlags(changed or 1)

                ProfileSection(
                    profile,
                    onManageSubscriptionClick,
                    onPersonalDataClick,
                    fourth as Modifier,
                    composer,
                    flags
                )

            }

        }

    }

    /**
     * Only the composer is forwarded; the Int argument from the runtime is dropped.
     */
    override fun invoke(

        p1: Composer,

        p2: Int

    ): Unit = content(

        composer = p1

    )

}
