// Stands for an R8-merged holder of library functions (R8-minified name bd.d_2): f0 is Int.sp,
// d0 TextUnit.Unspecified, w0 TextUnit(value, type), z0 toImmutableList(), B0 toPersistentSet().
package bd

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toPersistentSet

object d_2 {
    @JvmStatic fun f0(value: Int): TextUnit = value.sp

    @JvmStatic fun d0(): TextUnit = TextUnit.Unspecified

    /** [type] is TextUnitType's raw value (0x1_0000_0000 sp, 0x2_0000_0000 em). */
    @JvmStatic fun w0(value: Int, type: Long): TextUnit =
        TextUnit(value.toFloat(), if (type == 0x2_0000_0000L) TextUnitType.Em else TextUnitType.Sp)

    @JvmStatic fun <T> z0(items: Iterable<T>): ImmutableList<T> = items.toImmutableList()

    @JvmStatic fun <T> B0(items: Iterable<T>): PersistentSet<T> = items.toPersistentSet()
}
