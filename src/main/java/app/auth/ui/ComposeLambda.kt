/*
 * Wraps one of two sign-in composables as a (Composer, Int) function that can be invoked later
 * with a composer. Each public constructor fixes the kind and stores either a click callback or a
 * text as the untyped payload. invoke then casts the payload back according to the kind.
 */
package app.auth.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class ComposeLambda private constructor(
    private val kind: Int,
    private val enabled: Boolean,
    private val modifier: Modifier,
    private val payload: Any?,
    private val changedFlags: Int,
) : (Composer, Int) -> Unit {

    constructor(
        onContinueWithGoogleClick: () -> Unit,
        enabled: Boolean,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(0, enabled, modifier, onContinueWithGoogleClick, changedFlags)

    constructor(
        enabled: Boolean,
        text: String,
        modifier: Modifier,
        changedFlags: Int,
    ) : this(1, enabled, modifier, text, changedFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Sets the lowest bit of the flags captured at construction and hands the result on as the
        // changed mask.
        val combined = updateChangedFlags(changedFlags or 1)
        // Kind 0 comes only from the callback constructor, so the payload cast to () -> Unit
        // matches it; any other kind comes from the text constructor.
        when (kind) {
            0 -> GoogleSignInButton(
                onContinueWithGoogleClick = payload as () -> Unit,
                enabled = enabled,
                modifier = modifier,
                composer = composer,
                changed = combined,
            )

            else -> SignInText(
                enabled = enabled,
                text = payload as String,
                modifier = modifier,
                composer = composer,
                changed = combined,
            )
        }
    }
}
