/*
 * Lays out a titled section as an outer column. The column holds a scrolling inner column with the
 * title, subtitle and caller content, then a box that draws the footer. Before drawing,
 * TitledSection folds changedFlags and defaultFlags into a dirty mask. When that mask matches a
 * fixed pattern and B() is true, it calls P() and skips the layout. Either way it ends by storing
 * a TitledSectionLambda in the scope returned by v(), if there is one.
 */
package app.ui.cards

import A.B_2
import A.D_2
import A.t_2
import Q.B0_2
import Q.Composer
import Q.ComposerImpl
import Q.s_2
import app.ui.components.StyledText
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.theme.LocalAppColors
import app.ui.theme.LocalAppTypography
import c0.l_2
import v0.V_2
import x0.i_2

/** Value used for [TitledSection]'s padding when the caller leaves it out. */
val DefaultPadding: Float = 44f

/**
 * Title and subtitle above the scrolling [content], with [footer] placed below it.
 * Bit 8 of [defaultFlags] selects [DefaultPadding], bit 16 the default footer.
 */
fun TitledSection(
    title: String,
    subtitle: String,
    modifier: l_2,
    padding: Float,
    footer: (Composer, Int) -> Unit,
    content: Y.b_2,
    composer: Composer,
    changedFlags: Int,
    defaultFlags: Int
) {
    var padding1 = padding
    var footer1 = footer
    val composer2 = composer as ComposerImpl
    composer2.W(1384645468)
    // Each parameter owns a bit slot in dirty: title 0x6, subtitle 0x30, modifier 0x180, padding
    // 0xc00, footer 0x6000 and content 0x30000. A slot the caller left at zero is filled with the
    // higher or lower of its two values, chosen by g, d or i. For example, the title slot gets 4
    // or 2.
    var dirty: Int = if (changedFlags and 6 == 0) {
        (if (composer2.g(title)) 4 else 2) or changedFlags
    } else {
        changedFlags
    }
    if (changedFlags and 0x30 == 0) {
        dirty = dirty or if (composer2.g(subtitle)) 32 else 16
    }
    if (changedFlags and 0x180 == 0) {
        dirty = dirty or if (composer2.g(modifier)) 256 else 128
    }
    val paddingDefaulted = defaultFlags and 8
    // A defaulted padding or footer sets both bits of its slot without calling d or i, and still
    // passes the skip test below, since that test looks only at the slot's low bit.
    if (paddingDefaulted != 0) {
        dirty = dirty or 0xc00
    } else if (changedFlags and 0xc00 == 0) {
        dirty = dirty or if (composer2.d(padding1)) 2048 else 1024
    }
    val footerDefaulted = defaultFlags and 0x10
    if (footerDefaulted != 0) {
        dirty = dirty or 0x6000
    } else if (changedFlags and 0x6000 == 0) {
        dirty = dirty or if (composer2.i(footer1)) 16384 else 8192
    }
    if (0x30000 and changedFlags == 0) {
        dirty = dirty or if (composer2.i(content)) 131072 else 65536
    }
    // The mask keeps bit 0 and the low bit of each slot. It equals 74898 only when bit 0 is clear
    // and every slot holds its low value: 2+16+128+1024+8192+65536.
    if (dirty and 0x12493 == 74898 && composer2.B()) {
        composer2.P()
    } else {
        // Defaults are resolved only when the body runs. On the skip path, padding1 and footer1
        // keep the passed values, but the lambda stored at the end also gets defaultFlags, so it
        // resolves them again.
        if (paddingDefaulted != 0) {
            padding1 = DefaultPadding
        }
        footer1 = if (footerDefaulted != 0) TitledSectionDefaults.footer else footer1
        val filledModifier = modifier.j(androidx.compose.foundation.layout.d_2.c)
        // The same 24 is reused for the outer column, the scrolling column, the footer box and the
        // space after the content.
        val spacing = 24f
        val outerModifier = androidx.compose.foundation.layout.a_2.m(filledModifier, 0f, 0f, 0f, spacing, 7)

        // Outer column
        composer2.V(-483455358)
        val arrangement = A.l_2.c
        val alignment = c0.a_2.K
        val outerPolicy = B_2.a(arrangement, alignment, composer2)
        composer2.V(-1323940314)
        val outerKey = composer2.P
        val outerLocals = composer2.p()
        val nodeFactory = i_2.b
        val outerBody = V_2.i(outerModifier)
        // This is read once and reused by all three node blocks; whenever it is false, each block
        // calls s_2.H before going on.
        val hasApplier = composer2.a is Q.d_2<*>
        if (!hasApplier) {
            s_2.H()
        }
        composer2.Y()
        // The same O test picks o(nodeFactory) over k0() here. Below, it also makes c_2.x run even
        // when K() still equals the key read before Y().
        if (composer2.O) {
            composer2.o(nodeFactory)
        } else {
            composer2.k0()
        }
        val setMeasurePolicy = i_2.e
        s_2.T(composer2, setMeasurePolicy, outerPolicy)
        val setLocals = i_2.d
        s_2.T(composer2, setLocals, outerLocals)
        val setKey = i_2.f
        if (composer2.O || composer2.K() != outerKey) {
            com.revenuecat.purchases.c_2.x(outerKey, composer2, outerKey, setKey)
        }
        com.revenuecat.purchases.c_2.y(0, outerBody, B0_2(composer2), composer2, 2058660585)
        val columnScope = D_2.a
        val baseModifier = c0.i_2.z
        val scrollModifier = yc.d_2.c(
            columnScope.c(androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0f, 2), 1f, true),
            yc.d_2.b(composer2)
        )

        // Scrolling column with the title, subtitle and content
        composer2.V(-483455358)
        val innerPolicy = B_2.a(arrangement, alignment, composer2)
        composer2.V(-1323940314)
        val innerKey = composer2.P
        val innerLocals = composer2.p()
        val innerBody = V_2.i(scrollModifier)
        if (!hasApplier) {
            s_2.H()
        }
        composer2.Y()
        if (composer2.O) {
            composer2.o(nodeFactory)
        } else {
            composer2.k0()
        }
        s_2.T(composer2, setMeasurePolicy, innerPolicy)
        s_2.T(composer2, setLocals, innerLocals)
        if (composer2.O || composer2.K() != innerKey) {
            com.revenuecat.purchases.c_2.x(innerKey, composer2, innerKey, setKey)
        }
        com.revenuecat.purchases.c_2.y(0, innerBody, B0_2(composer2), composer2, 2058660585)
        // The A.d_2.b calls sit before the title (padding1), between title and subtitle (12),
        // between subtitle and content (32), and after the content (24).
        A.d_2.b(composer2, androidx.compose.foundation.layout.d_2.e(baseModifier, padding1))
        composer2.V(1182041751)
        val typographyLocal = LocalAppTypography
        val typography = composer2.m(typographyLocal) as AppTypography
        composer2.t(false)
        StyledText(title, typography.headline, null, 0L, null, 0, 0, composer2, dirty and 0xe, 124)
        A.d_2.b(composer2, androidx.compose.foundation.layout.d_2.e(baseModifier, 12f))
        composer2.V(1182041751)
        val typography2 = composer2.m(typographyLocal) as AppTypography
        composer2.t(false)
        val subtitleStyle = typography2.body
        composer2.V(470003896)
        val colors = composer2.m(LocalAppColors) as AppColors
        composer2.t(false)
        // Shifting dirty right by 3 moves the subtitle slot from 0x30 down into the 0xe position,
        // the same place the title call reads its own bits from.
        StyledText(
            subtitle,
            subtitleStyle,
            null,
            bd.l_2.K(colors.secondaryText),
            null,
            0,
            0,
            composer2,
            (dirty shr 3) and 0xe,
            116
        )
        A.d_2.b(composer2, androidx.compose.foundation.layout.d_2.e(baseModifier, 32f))
        // Shifting by 12 brings the footer slot down to 0x6 and the content slot to 0x30. For
        // example, content bits 65536 become 16, and or-ing in 6 for columnScope gives the content
        // 22.
        val contentFlags = dirty shr 12
        content.invoke(columnScope, composer2, (contentFlags and 0x70) or 6)
        A.d_2.b(composer2, androidx.compose.foundation.layout.d_2.e(baseModifier, spacing))
        // These four calls end the scrolling column, so the footer box that follows is emitted
        // after it.
        composer2.t(false)
        composer2.t(true)
        composer2.t(false)
        composer2.t(false)

        // Box holding the footer
        val footerModifier = androidx.compose.foundation.layout.a_2.l(baseModifier, spacing, 0f, 2)
        composer2.V(733328855)
        val boxPolicy = t_2.c(c0.a_2.z, false, composer2)
        composer2.V(-1323940314)
        val boxKey = composer2.P
        val boxLocals = composer2.p()
        val boxBody = V_2.i(footerModifier)
        if (!hasApplier) {
            s_2.H()
        }
        composer2.Y()
        if (composer2.O) {
            composer2.o(nodeFactory)
        } else {
            composer2.k0()
        }
        s_2.T(composer2, setMeasurePolicy, boxPolicy)
        s_2.T(composer2, setLocals, boxLocals)
        if (composer2.O || composer2.K() != boxKey) {
            com.revenuecat.purchases.c_2.x(boxKey, composer2, boxKey, setKey)
        }
        com.revenuecat.purchases.c_2.y(0, boxBody, B0_2(composer2), composer2, 2058660585)
        // The footer receives only its own slot bits.
        footer1.invoke(composer2, contentFlags and 0xe)
        composer2.t(false)
        composer2.t(true)
        com.revenuecat.purchases.c_2.B(composer2, false, false, false, true)
        composer2.t(false)
        composer2.t(false)
    }
    // When v() returns null, nothing is kept for a later call.
    val scope = composer2.v()
    if (scope != null) {
        scope.d = TitledSectionLambda(title, subtitle, modifier, padding1, footer1, content, changedFlags, defaultFlags)
    }
}
