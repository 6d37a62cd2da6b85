/*
 * Captures the arguments of one of three composables so Compose can call it again: DialogWithText
 * for kind 0, ClickableLabelRow for kind 1 and ItemPicker for any other kind. The fields are
 * loosely typed and each is reused with a different meaning per kind. invoke casts them back to
 * what the chosen composable expects, so a value of the wrong class for the kind fails at the
 * cast. The second constructor always sets kind 1, and the first takes kind from the caller.
 */
package app.ui.components2

import app.media.DialogWithText
import app.ui.emoji.ClickableLabelRow
import app.ui.picker.ItemPicker
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

// Restart lambda shared by several composables; kind picks the one that is invoked again.
class EmojiDialogLambda : (Composer, Int) -> Unit {

    /**
     * Read only by invoke: 0, 1, or anything else for the ItemPicker branch.
     */
    private val kind: Int
    private val emojiOrSelection: Any?
    private val titleOrOnItemSelect: Any?
    private val textOrItems: Any?
    private val modifier: Modifier
    /**
     * Holds the content Function3 for kinds 0 and 2, or the () -> Unit onClick for kind 1.
     */
    private val contentOrOnClick: Function<*>?
    private val extra: Any?
    private val changedFlags: Int
    /**
     * Passed unchanged to the composable in every branch.
     */
    private val defaultFlags: Int

    /**
     * content accepts only a Function3, so a ClickableLabelRow, which needs a () -> Unit in this
     * slot, must be built with the second constructor.
     */
    constructor(
        emojiOrSelection: Any?,
        titleOrOnItemSelect: Any?,
        textOrItems: Any?,
        modifier: Modifier,
        content: Function3<*, *, *, *>?,
        extra: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.emojiOrSelection = emojiOrSelection
        this.titleOrOnItemSelect = titleOrOnItemSelect
        this.textOrItems = textOrItems
        this.modifier = modifier
        this.contentOrOnClick = content
        this.extra = extra
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Maps onClick into contentOrOnClick and maps title, subtitle and state into the title, text
     * and extra slots, in that order.
     */
    constructor(
        emoji: String,
        onClick: () -> Unit,
        modifier: Modifier,
        title: String?,
        subtitle: String?,
        state: String?,
        changedFlags: Int,
        defaultFlags: Int,
    ) {
        this.kind = 1
        this.emojiOrSelection = emoji
        this.contentOrOnClick = onClick
        this.modifier = modifier
        this.titleOrOnItemSelect = title
        this.textOrItems = subtitle
        this.extra = state
        this.changedFlags = changedFlags
        this.defaultFlags = defaultFlags
    }

    /**
     * Each branch uses the changedFlags captured at construction, with bit 0 set and passed
     * through updateChangedFlags, rather than the flags argument.
     */
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {

            0 -> {
                // The first three slots must hold non-null Strings; both trailing Function3 slots
                // may be null.
                DialogWithText(
                    emojiOrSelection as String,
                    titleOrOnItemSelect as String,
                    textOrItems as String,
                    modifier,
                    contentOrOnClick as Function3<*, *, *, *>?,
                    extra as Function3<*, *, *, *>?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }

            1 -> {
                // title, subtitle and state may be null here, but emoji and onClick may not.
                ClickableLabelRow(
                    emojiOrSelection as String,
                    contentOrOnClick as () -> Unit,
                    modifier,
                    titleOrOnItemSelect as String?,
                    textOrItems as String?,
                    extra as String?,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }

            else -> {
                // emojiOrSelection and extra are passed without a cast. The items slot must hold
                // an ImmutableList, and the select callback must be a one-argument function.
                ItemPicker(
                    emojiOrSelection,
                    titleOrOnItemSelect as (Any?) -> Unit,
                    textOrItems as ImmutableList<*>,
                    modifier,
                    contentOrOnClick as Function3<*, *, *, *>?,
                    extra,
                    composer,
                    updateChangedFlags(changedFlags or 0x1),
                    defaultFlags
                )
            }
        }

    }
}
