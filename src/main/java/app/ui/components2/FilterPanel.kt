/*
 * Renders one of three pieces of the workouts filter UI, picked by kind, from a WorkoutsState and
 * a WorkoutsFilterViewModel. Kinds 0 and 1 emit a FilterBar for levels and for durations, each
 * followed by a spacer, wiring FilterToggle to change selections and ComponentAction to clear
 * them. The secondary constructor selects kind 2, a clickable box holding a filter icon and an
 * animated indicator of active filters. Each callback lives in a composer slot read with K() and
 * replaced through h0 only when its inputs changed or the slot still holds the empty marker, so
 * recompositions reuse it.
 */
package app.ui.components2

import N.IconImage
import Q.ComposerHelper
import Q.ContentSlot
import Q.EmptyComposeKey
import app.media.UiHelpers
import app.sync.ComponentParameter
import app.sync.WorkoutsFilterViewModel
import app.sync.WorkoutsState
import app.ui.compose3.VerticalSpacer
import app.util2.ComposeUtils
import app.keys.AppUiUtils
import app.util.TabTints
import app.reflect.AppHelpers
import ic.BackClickCallback
import ic.BiFactory
import ic.ComposeFunction3
import tc.SelectedFilters
import xc.EmptyTermSet
import c0.Sizes

class FilterPanel(
    val state: WorkoutsState,
    val component: WorkoutsFilterViewModel,
    val kind: Int,
) : ComposeFunction3 {
    /**
     * Takes its arguments in the reverse order and always selects kind 2, the filter button.
     */
    constructor(component: WorkoutsFilterViewModel, state: WorkoutsState) : this(state, component, 2)

    override fun invoke(receiver: Any?, composer: Any?, flags: Any?): Any? {
        val sizes = Sizes.z
        val empty = EmptyComposeKey.a
        when (kind) {
            0 -> {
                val item = receiver as androidx.compose.foundation.lazy.a_2
                val composerRef = composer as Q.m_2
                val intValue = (flags as Number).toInt()
                // Skips only when bit 0x10 is set, bit 0x01 is clear and B() is true, in which
                // case P() is called and nothing is emitted: flags of 16 can skip, while 17 and 0
                // never do.
                if ((intValue and 0x11) == 16) {
                    val skipImpl = composerRef as Q.r_2
                    if (skipImpl.B()) {
                        skipImpl.P()
                        return Unit
                    }
                }
                val levels = state.allLevels
                val label = AppHelpers.j(TabTints.s2, composerRef)
                // A missing LEVEL selection becomes EmptyTermSet.C on the next line, so the bar
                // never receives null.
                val selected = state.selectedFilters[ComponentParameter.LEVEL] as SelectedFilters?
                val options = selected ?: EmptyTermSet.C
                val impl = composerRef as Q.r_2
                impl.V(-173075552)
                // The toggle depends on both state and component, so a change to either rebuilds
                // it as FilterToggle kind 0, which edits LEVEL; the V and t(false) calls bracket
                // this slot read.
                val changedKeys = impl.i(state) or impl.i(component)
                var onToggle = impl.K()
                if (changedKeys || onToggle == empty) {
                    onToggle = FilterToggle(state, component, 0)
                    impl.h0(onToggle)
                }
                val toggle = onToggle as BiFactory
                impl.t(false)
                impl.V(-173051920)
                // The remove callback depends only on component and uses ComponentAction kind 1;
                // the duration bar uses kind 2 and the button uses kind 3.
                val changedComponent = impl.i(component)
                var onRemove = impl.K()
                if (changedComponent || onRemove == empty) {
                    onRemove = ComponentAction(component, 1)
                    impl.h0(onRemove)
                }
                val remove = onRemove as BackClickCallback
                impl.t(false)
                UiHelpers.FilterBar(levels, label, options, toggle, remove, null, impl, 0)
                // Spacer after the level bar, built from Sizes.z modified by a_2.l with 30.0F.
                VerticalSpacer(androidx.compose.foundation.layout.a_2.l(sizes, 0.0F, 30.0F, 1), 4, impl, 54, 0)
                return Unit
            }
            1 -> {
                val item = receiver as androidx.compose.foundation.lazy.a_2
                val composerRef = composer as Q.m_2
                val intValue = (flags as Number).toInt()
                if ((intValue and 0x11) == 16) {
                    val skipImpl = composerRef as Q.r_2
                    if (skipImpl.B()) {
                        skipImpl.P()
                        return Unit
                    }
                }
                val label = AppHelpers.j(TabTints.y2, composerRef)
                val durations = state.allDurations
                val selected = state.selectedFilters[ComponentParameter.DURATION] as SelectedFilters?
                val options = selected ?: EmptyTermSet.C
                val impl = composerRef as Q.r_2
                impl.V(-173026298)
                // Same slot pattern as kind 0, but the toggle is FilterToggle kind 1, which edits
                // DURATION.
                val changedKeys = impl.i(state) or impl.i(component)
                var onToggle = impl.K()
                if (changedKeys || onToggle == empty) {
                    onToggle = FilterToggle(state, component, 1)
                    impl.h0(onToggle)
                }
                val toggle = onToggle as BiFactory
                impl.t(false)
                impl.V(-173003469)
                val changedComponent = impl.i(component)
                var onRemove = impl.K()
                if (changedComponent || onRemove == empty) {
                    onRemove = ComponentAction(component, 2)
                    impl.h0(onRemove)
                }
                val remove = onRemove as BackClickCallback
                impl.t(false)
                UiHelpers.FilterBar(durations, label, options, toggle, remove, null, impl, 0)
                // This spacer applies two nested a_2.m calls, one with 70.0F and one with 30.0F,
                // so it differs from the level bar's spacer.
                VerticalSpacer(
                    androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.a_2.m(Sizes.z, 0.0F, 0.0F, 0.0F, 70.0F, 7),
                        0.0F, 30.0F, 0.0F, 0.0F, 13
                    ),
                    4, impl, 54, 0
                )
                return Unit
            }
            else -> {
                val scope = receiver as u.s_2
                val composerRef = composer as Q.m_2
                (flags as Number).toInt()
                val modifier = androidx.compose.foundation.layout.d_2.i(ComposeUtils.applyColorFilter(sizes, G.e_2.a), 36.0F)
                val impl = composerRef as Q.r_2
                impl.V(-1331258435)
                val changedComponent = impl.i(component)
                var onClick = impl.K()
                if (changedComponent || onClick == empty) {
                    onClick = ComponentAction(component, 3)
                    impl.h0(onClick)
                }
                val clickable = onClick as BackClickCallback
                impl.t(false)
                // The box is clickable through ComposerAction kind 3, remembered against component
                // only.
                val clickModifier = androidx.compose.foundation.a_2.e(modifier, false, null, clickable, 7)
                impl.V(733328855)
                val measurePolicy = A.t_2.c(c0.a_2.z, false, impl)
                impl.V(-1323940314)
                val density = impl.P
                val slots = impl.p()
                val nodeFactory = x0.i_2.b
                val layoutNode = v0.V_2.i(clickModifier)
                // Throws unless the composer's a field is a ContentSlot, after calling
                // ComposerHelper.H.
                if (!(impl.a is ContentSlot)) {
                    ComposerHelper.H()
                    throw NullPointerException()
                }
                impl.Y()
                // When O is true the node comes from nodeFactory via o; otherwise k0() is called
                // instead.
                if (impl.O) {
                    impl.o(nodeFactory)
                } else {
                    impl.k0()
                }
                ComposerHelper.T(impl, x0.i_2.e, measurePolicy)
                ComposerHelper.T(impl, x0.i_2.d, slots)
                val keyHashSetter = x0.i_2.f
                // The density is written again only when O is true or the stored slot value
                // differs from the current density.
                if (impl.O || !(impl.K() == density)) {
                    com.revenuecat.purchases.c_2.x(density, impl, density, keyHashSetter)
                }
                com.revenuecat.purchases.c_2.y(0, layoutNode, Q.B0_2(impl), impl, 2058660585)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val iconSize = 24.0F
                val iconModifier = boxScope.a(androidx.compose.foundation.layout.d_2.i(sizes, iconSize), c0.a_2.D)
                // The filter icon is built once and cached
                var icon = AppUiUtils.cacheStore
                if (icon == null) {
                    // The builder is given the name Filter, 24.0F twice and 960.0F twice; the path
                    // has three closed subpaths, each started with g and ended with b, and is
                    // added once with a single brush.
                    val builder = m0.d_2("Filter", iconSize, iconSize, 960.0F, 960.0F, 0L, 0, false, 224)
                    val brush = i0.O_2(i0.G_2.d(4293454573L))
                    val fillType = m0.F_2.a
                    val pathBuilder = N4.r_2(2)
                    pathBuilder.g(400.0F, 720.0F)
                    pathBuilder.k(-80.0F)
                    val pathNodes = pathBuilder.a
                    pathNodes.add(m0.s_2(160.0F))
                    pathBuilder.k(80.0F)
                    pathBuilder.e(400.0F, 720.0F)
                    pathBuilder.b()
                    pathBuilder.g(240.0F, 520.0F)
                    pathBuilder.k(-80.0F)
                    pathNodes.add(m0.s_2(480.0F))
                    pathBuilder.k(80.0F)
                    pathBuilder.e(240.0F, 520.0F)
                    pathBuilder.b()
                    pathBuilder.g(120.0F, 320.0F)
                    pathBuilder.k(-80.0F)
                    pathNodes.add(m0.s_2(720.0F))
                    pathBuilder.k(80.0F)
                    pathBuilder.e(120.0F, 320.0F)
                    pathBuilder.b()
                    m0.d_2.b(builder, pathNodes, 0, brush, 1.0F, null, 0.0F, 0, 0, 4.0F)
                    icon = builder.c()
                    // Storing the result in AppUiUtils.cacheStore means every later call, from any
                    // instance, reuses this icon.
                    AppUiUtils.cacheStore = icon
                }
                IconImage.b(icon, null, iconModifier, 0L, impl, 48, 8)
                val contentModifier = boxScope.a(sizes, c0.a_2.B)
                // The indicator is shown while any duration or level filter is selected
                val durationFilters = state.selectedFilters[ComponentParameter.DURATION] as Collection<*>?
                val show: Boolean
                // Example: an empty DURATION selection and a LEVEL selection holding one value
                // give true; both missing or empty give false.
                if (durationFilters == null || durationFilters.isEmpty()) {
                    val level = ComponentParameter.LEVEL
                    val levelFilters = state.selectedFilters[level] as Collection<*>?
                    show = !(levelFilters == null || levelFilters.isEmpty())
                } else {
                    show = true
                }
                androidx.compose.animation.a_2.d(show, contentModifier, u.A_2.c(null, 3), u.A_2.d(null, 3), null, ActiveFilterContent.content, impl, 200064, 16)
                com.revenuecat.purchases.c_2.B(impl, false, true, false, false)
                return Unit
            }
        }
    }
}
