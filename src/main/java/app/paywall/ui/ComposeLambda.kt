/*
 * Holds the arguments of one of two composable calls in untyped fields and replays that call when
 * invoked with a composer. The secondary constructors choose the call by setting an integer tag: 0
 * for PaywallComposables.PaywallActions and 1 for ScreenComposables.showItem. invoke branches on
 * that tag and casts each field back to the type its constructor stored there.
 */
package app.paywall.ui

import Q.m_2
import Q.s_2
import app.ui.screens.ScreenComposables
import app.workouts.responses.Filter
import c0.l_2
import filters.FilterOptions

// Restart lambda: calls the composable again with the captured arguments and updated changed flags.
class ComposeLambda private constructor(
    private val switchId: Int,
    private val modifier: l_2?,
    private val changedBits: Int,
    private val data: Any?,
    private val onClickOrList: Any?,
    private val onContinueClickOrListItem: Function<*>?,
    private val onFinishClickOrListTitle: Any?,
) : (m_2, Int) -> Unit {
    /**
     * Tag 0 keeps the card data and the three handlers in the slot order that the PaywallActions
     * call reads them back.
     */
    constructor(
        data: WorkoutCardData,
        onClick: () -> Unit,
        onContinueClick: () -> Unit,
        onFinishClick: () -> Unit,
        modifier: l_2?,
        changedBits: Int,
    ) : this(
        0,
        modifier,
        changedBits,
        data,
        onClick,
        onContinueClick,
        onFinishClick,
    )

    /**
     * Tag 1 reuses the same slots: filter, callback2 and string land where the tag 0 handlers
     * would go.
     */
    constructor(
        listContent: FilterOptions,
        modifier: l_2?,
        filter: Filter?,
        callback2: ((Filter) -> Unit)?,
        string: String?,
        changedBits: Int,
    ) : this(
        1,
        modifier,
        changedBits,
        listContent,
        filter,
        callback2,
        string,
    )

    override fun invoke(
        composer: m_2,
        changed: Int,
    ) {
        when (switchId) {
            0 -> {
                // The flags passed on are changedBits with bit 0 set (for example 6 becomes 7),
                // then run through s_2.V; invoke's own changed argument is not used.
                val i = s_2.V(changedBits or 0x1)
                PaywallComposables.PaywallActions(
                    data as WorkoutCardData,
                    onClickOrList as () -> Unit,
                    onContinueClickOrListItem as () -> Unit,
                    onFinishClickOrListTitle as () -> Unit,
                    modifier,
                    composer,
                    i,
                )
            }

            else -> {
                val i = s_2.V(changedBits or 0x1)
                ScreenComposables.showItem(
                    data as FilterOptions,
                    modifier,
                    onClickOrList as Filter?,
                    onContinueClickOrListItem as ((Filter) -> Unit)?,
                    onFinishClickOrListTitle as String?,
                    composer,
                    i,
                )
            }
        }
    }
}
