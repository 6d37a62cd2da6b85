/*
 * Packs the arguments of one of two composables into one Function2 object that is invoked later
 * with a Composer: kind 0 draws ComposeUtils.BackHeaderScreen and any other kind draws
 * IconCache.ButtonRow. Each public constructor fixes kind and spreads its arguments over the
 * shared fields. invoke casts them back according to kind, so the field types must match the
 * constructor that was used.
 */
package app.ui.option

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.icons.IconCache
import app.util2.ComposeUtils
import kotlinx.collections.immutable.ImmutableList

// Lambda para la pantalla con cabecera de retroceso (kind 0) o la fila de botones (kind 1)
class ButtonRowLambda private constructor(
    val kind: Int,
    val value: Int,
    val primaryArg: Any,
    val secondaryArg: Any?,
    val modifier: Modifier?,
    val mask: Int
) : Function2<Composer, Int, Unit> {

    constructor(
        selectedIndex: Int,
        buttonLabels: ImmutableList<String>,
        onButtonClick: (Int) -> Unit,
        modifier: Modifier?,
        changed: Int
    ) : this(1, selectedIndex, buttonLabels, onButtonClick, modifier, changed)

    /**
     * Unlike the row constructor, changed goes into value and default goes into mask. invoke
     * therefore sets the lowest bit on value here and passes mask unchanged, the reverse of the
     * ButtonRow path.
     */
    constructor(
        onBackClick: () -> Unit,
        modifier: Modifier?,
        title: String?,
        changed: Int,
        default: Int
    ) : this(0, changed, onBackClick, title, modifier, default)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> ComposeUtils.BackHeaderScreen(
                primaryArg as () -> Unit,
                modifier,
                secondaryArg as String?,
                composer,
                Q.s_2.V(value or 1),
                mask
            )

            else -> IconCache.ButtonRow(
                value, primaryArg as ImmutableList<String>, secondaryArg as (Int) -> Unit,
                modifier, composer, Q.s_2.V(mask or 1)
            )
        }
    }
}
