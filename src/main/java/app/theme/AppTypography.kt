/*
 * Builds sixteen text styles once, in init, from the default style and font family held in
 * AppLocals, and stores each in a read-only property. Five role names are mapped onto those styles
 * through getters. Every style comes from one z_2.a call with the same base and argument layout,
 * varying only in size, weight, the font family slot, one bd.d_2 argument and the final integer.
 * equals, hashCode and toString cover the sixteen stored properties in declaration order, and the
 * role getters are left out of all three.
 */
package app.theme

import A.X_2
import F0.a
import F0.z_2
import androidx.compose.ui.text.font.FontWeight

/**
 * The properties have no initializers, so Kotlin requires init to assign each one exactly once. A
 * new style property needs a line in init and, for complete equality, in equals, hashCode and
 * toString as well.
 */
class AppTypography {
    val headlineLarge: z_2
    val headlineMedium: z_2
    val headlineSmall: z_2
    val titleExtraLarge: z_2
    val titleLarge: z_2
    val titleLargeBold: z_2
    val titleMedium: z_2
    val titleMediumBold: z_2
    val titleSmall: z_2
    val titleSmallBold: z_2
    val titleExtraSmall: z_2
    val bodyLargeBold: z_2
    val bodyMediumBold: z_2
    val bodySmall: z_2
    val bodySmallBold: z_2
    val bodyMedium: z_2

    // The styles as the screens name them.
    val headline: z_2 get() = titleLarge
    /**
     * title returns titleExtraLarge (32) while headline returns titleLarge (24), so the role
     * called title renders larger than headline.
     */
    val title: z_2 get() = titleExtraLarge
    /**
     * label (titleSmall, regular weight) and body (bodyMedium, W500) share size 14 but not weight,
     * and caption is the 12-size regular style.
     */
    val label: z_2 get() = titleSmall
    val body: z_2 get() = bodyMedium
    val caption: z_2 get() = bodySmall

    /**
     * Walks the sixteen properties in declaration order and returns false at the first one that
     * differs. Null or any other type gives false, and the same reference gives true without
     * comparing anything.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        return if (obj !is AppTypography) {
            return false
        } else if (this.headlineLarge != obj.headlineLarge) {
            return false
        } else if (this.headlineMedium != obj.headlineMedium) {
            return false
        } else if (this.headlineSmall != obj.headlineSmall) {
            return false
        } else if (this.titleExtraLarge != obj.titleExtraLarge) {
            return false
        } else if (this.titleLarge != obj.titleLarge) {
            return false
        } else if (this.titleLargeBold != obj.titleLargeBold) {
            return false
        } else if (this.titleMedium != obj.titleMedium) {
            return false
        } else if (this.titleMediumBold != obj.titleMediumBold) {
            return false
        } else if (this.titleSmall != obj.titleSmall) {
            return false
        } else if (this.titleSmallBold != obj.titleSmallBold) {
            return false
        } else if (this.titleExtraSmall != obj.titleExtraSmall) {
            return false
        } else if (this.bodyLargeBold != obj.bodyLargeBold) {
            return false
        } else if (this.bodyMediumBold != obj.bodyMediumBold) {
            return false
        } else if (this.bodySmall != obj.bodySmall) {
            return false
        } else if (this.bodySmallBold != obj.bodySmallBold) {
            return false
        } else {
            return if (this.bodyMedium != obj.bodyMedium) {
                return false
            } else {
                return true
            }
        }
    }

    /**
     * Seeds with headlineLarge's hash times 31, then nests one X_2.c call per property from
     * headlineMedium to bodySmallBold. Each call takes the previous result, 31 and the next
     * property, and bodyMedium's hash is added outside the nesting. It reads the same sixteen
     * properties as equals, so a property added there must also be threaded in here.
     */
    override fun hashCode(): Int {
        return this.bodyMedium.hashCode() +
                X_2.c(
                    X_2.c(
                        X_2.c(
                            X_2.c(
                                X_2.c(
                                    X_2.c(
                                        X_2.c(
                                            X_2.c(
                                                X_2.c(
                                                    X_2.c(
                                                        X_2.c(
                                                            X_2.c(
                                                                X_2.c(
                                                                    X_2.c(
                                                                        this.headlineLarge.hashCode() * 31,
                                                                        31,
                                                                        this.headlineMedium
                                                                    ),
                                                                    31,
                                                                    this.headlineSmall
                                                                ),
                                                                31,
                                                                this.titleExtraLarge
                                                            ),
                                                            31,
                                                            this.titleLarge
                                                        ),
                                                        31,
                                                        this.titleLargeBold
                                                    ),
                                                    31,
                                                    this.titleMedium
                                                ),
                                                31,
                                                this.titleMediumBold
                                            ),
                                            31,
                                            this.titleSmall
                                        ),
                                        31,
                                        this.titleSmallBold
                                    ),
                                    31,
                                    this.titleExtraSmall
                                ),
                                31,
                                this.bodyLargeBold
                            ),
                            31,
                            this.bodyMediumBold
                        ),
                        31,
                        this.bodySmall
                    ),
                    31,
                    this.bodySmallBold
                )
    }

    /**
     * Prints the sixteen stored properties in declaration order, and the role getters are not
     * included.
     */
    override fun toString(): String {
        return "AppTypography(headlineLarge=" +
                this.headlineLarge +
                ", headlineMedium=" +
                this.headlineMedium +
                ", headlineSmall=" +
                this.headlineSmall +
                ", titleExtraLarge=" +
                this.titleExtraLarge +
                ", titleLarge=" +
                this.titleLarge +
                ", titleLargeBold=" +
                this.titleLargeBold +
                ", titleMedium=" +
                this.titleMedium +
                ", titleMediumBold=" +
                this.titleMediumBold +
                ", titleSmall=" +
                this.titleSmall +
                ", titleSmallBold=" +
                this.titleSmallBold +
                ", titleExtraSmall=" +
                this.titleExtraSmall +
                ", bodyLargeBold=" +
                this.bodyLargeBold +
                ", bodyMediumBold=" +
                this.bodyMediumBold +
                ", bodySmall=" +
                this.bodySmall +
                ", bodySmallBold=" +
                this.bodySmallBold +
                ", bodyMedium=" +
                this.bodyMedium +
                ")"
    }

    init {
        // baseStyle, and fontFamily below, are read once per instance, and each property keeps the
        // style built from the values seen at construction.
        val baseStyle = AppLocals.defaultTextStyle
        val boldWeight = FontWeight.Bold
        // The two headline styles are bold at 52 and 32, with null in the font family slot. They
        // share bd.d_2.w0(1, 8589934592L) with the next three styles, while every later style
        // passes bd.d_2.d0() in that position.
        this.headlineLarge =
            z_2.a(baseStyle, 0L, bd.d_2.f0(52), boldWeight, null, 0L, 0, bd.d_2.w0(1, 8589934592L), null, null, 16646137)
        this.headlineMedium =
            z_2.a(baseStyle, 0L, bd.d_2.f0(32), boldWeight, null, 0L, 0, bd.d_2.w0(1, 8589934592L), null, null, 16646137)
        val fontFamily = AppLocals.defaultFontFamily
        // headlineSmall, titleExtraLarge, titleLarge and titleExtraSmall are the only styles given
        // fontFamily. These four end with 16646105, while every style passing null ends with
        // 16646137.
        this.headlineSmall =
            z_2.a(baseStyle, 0L, bd.d_2.f0(18), boldWeight, fontFamily, 0L, 0, bd.d_2.w0(1, 8589934592L), null, null, 16646105)
        this.titleExtraLarge =
            z_2.a(baseStyle, 0L, bd.d_2.f0(32), boldWeight, fontFamily, 0L, 0, bd.d_2.w0(1, 8589934592L), null, null, 16646105)
        this.titleLarge =
            z_2.a(baseStyle, 0L, bd.d_2.f0(24), boldWeight, fontFamily, 0L, 0, bd.d_2.w0(1, 8589934592L), null, null, 16646105)
        // Same size (24) and weight as titleLarge. The two differ only in the font family slot,
        // the bd.d_2 argument and the final integer.
        this.titleLargeBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(24), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        // Below, styles whose names end in Bold take boldWeight and the others take regularWeight,
        // except bodyMedium. Sizes 16, 14 and 12 each get one regular and one Bold style.
        val regularWeight = FontWeight.Normal
        this.titleMedium =
            z_2.a(baseStyle, 0L, bd.d_2.f0(16), regularWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.titleMediumBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(16), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.titleSmall =
            z_2.a(baseStyle, 0L, bd.d_2.f0(14), regularWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.titleSmallBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(14), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        // At 10, titleExtraSmall is the smallest style and the only regular-weight one given
        // fontFamily.
        this.titleExtraSmall =
            z_2.a(baseStyle, 0L, bd.d_2.f0(10), regularWeight, fontFamily, 0L, 0, bd.d_2.d0(), null, null, 16646105)
        // Matches headlineSmall in size (18) and weight, but passes null instead of fontFamily and
        // d0 instead of w0.
        this.bodyLargeBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(18), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.bodyMediumBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(14), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.bodySmall =
            z_2.a(baseStyle, 0L, bd.d_2.f0(12), regularWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        this.bodySmallBold =
            z_2.a(baseStyle, 0L, bd.d_2.f0(12), boldWeight, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
        // This has the same size (14) as bodyMediumBold and titleSmall, but uses FontWeight.W500 rather than
        // regularWeight or boldWeight, the only style to do so.
        this.bodyMedium =
            z_2.a(baseStyle, 0L, bd.d_2.f0(14), FontWeight.W500, null, 0L, 0, bd.d_2.d0(), null, null, 16646137)
    }
}
