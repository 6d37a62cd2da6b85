/*
 * Holds fourteen theme colors passed in at construction and exposes twelve role getters, each
 * returning one of them, so the roles have no storage of their own and follow the constructor
 * values. equals, hashCode and toString are written out by hand over the fourteen constructor
 * properties in declaration order. This gives value semantics like a data class, and the role
 * getters take no part in any of the three.
 */
package app.theme

import androidx.compose.ui.graphics.Color
class AppColors(
    val primary: Color,
    val primaryPressed: Color,
    val secondary: Color,
    val secondaryPressed: Color,
    val surface: Color,
    val background: Color,
    val success: Color,
    val error: Color,
    val onPrimary: Color,
    val onPrimaryDisabled: Color,
    val onSecondary: Color,
    val onSurfaceVariant: Color,
    val onSurface: Color,
    val onSurfaceVariant60: Color,
) {
    // The roles as the screens name them.
    val accent: Color get() = primary
    /**
     * Several roles share one base color. accent, highlight and iconPrimary all return primary,
     * and textSecondary and muted both return onSurfaceVariant, so changing one constructor
     * argument moves every role mapped to it.
     */
    val highlight: Color get() = primary
    val iconPrimary: Color get() = primary
    val buttonBackground: Color get() = secondary
    val badge: Color get() = secondary
    val onBadge: Color get() = onSecondary
    val title: Color get() = onPrimary
    val textPrimary: Color get() = onSurface
    val textSecondary: Color get() = onSurfaceVariant
    val muted: Color get() = onSurfaceVariant
    /**
     * Both getters read onSurfaceVariant60, not onSurfaceVariant, so secondaryText and
     * textSecondary match only when those two arguments are equal.
     */
    val secondaryText: Color get() = onSurfaceVariant60
    val iconSecondary: Color get() = onSurfaceVariant60

    /**
     * Folds the fourteen hashes as result = 31 * result + next, starting from primary. It reads
     * exactly the properties equals compares, so equal instances get the same hash.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = 31 * result + primaryPressed.hashCode()
        result = 31 * result + secondary.hashCode()
        result = 31 * result + secondaryPressed.hashCode()
        result = 31 * result + surface.hashCode()
        result = 31 * result + background.hashCode()
        result = 31 * result + success.hashCode()
        result = 31 * result + error.hashCode()
        result = 31 * result + onPrimary.hashCode()
        result = 31 * result + onPrimaryDisabled.hashCode()
        result = 31 * result + onSecondary.hashCode()
        result = 31 * result + onSurfaceVariant.hashCode()
        result = 31 * result + onSurface.hashCode()
        result = 31 * result + onSurfaceVariant60.hashCode()
        return result
    }

    /**
     * Compares properties in declaration order and returns false at the first mismatch, and also
     * for null or any object that is not an AppColors.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppColors) return false

        if (primary != other.primary) return false
        if (primaryPressed != other.primaryPressed) return false
        if (secondary != other.secondary) return false
        if (secondaryPressed != other.secondaryPressed) return false
        if (surface != other.surface) return false
        if (background != other.background) return false
        if (success != other.success) return false
        if (error != other.error) return false
        if (onPrimary != other.onPrimary) return false
        if (onPrimaryDisabled != other.onPrimaryDisabled) return false
        if (onSecondary != other.onSecondary) return false
        if (onSurfaceVariant != other.onSurfaceVariant) return false
        if (onSurface != other.onSurface) return false
        if (onSurfaceVariant60 != other.onSurfaceVariant60) return false

        return true
    }

    /**
     * Lists only the constructor properties, so the role names never appear.
     */
    override fun toString(): String {
        return "AppColors(primary=" + primary +
                ", primaryPressed=" + primaryPressed +
                ", secondary=" + secondary +
                ", secondaryPressed=" + secondaryPressed +
                ", surface=" + surface +
                ", background=" + background +
                ", success=" + success +
                ", error=" + error +
                ", onPrimary=" + onPrimary +
                ", onPrimaryDisabled=" + onPrimaryDisabled +
                ", onSecondary=" + onSecondary +
                ", onSurfaceVariant=" + onSurfaceVariant +
                ", onSurface=" + onSurface +
                ", onSurfaceVariant60=" + onSurfaceVariant60 +
                ")"
    }
}
