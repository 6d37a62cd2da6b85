/*
 * Re-invokes one of two composables with arguments captured at construction. The kind-0
 * constructor renders UiHelpers.FilterBar from filter options, selections and two callbacks. The
 * kind-1 constructor renders TwoButtonSheet.Content from a message, two button labels and two
 * click callbacks.
 */
package app.ui.components2

import dialogs.TwoButtonSheet
import filtermodel.FilterOptions
import filtermodel.SelectedFilters
import filterui.UiHelpers
import runtime.Composer
import runtime.ComposerHelper
import ui.Modifier

/**
 * Each field holds a different value per kind, as its name shows; invoke casts the fields back, so
 * a value stored by one constructor is valid only under that constructor's kind.
 */
class ModalContent private constructor(
    private val kind: Int,
    private val title: String,
    private val filtersOrTopText: Any?,
    private val selectedOrBottomText: Any?,
    private val onClearOrTopClick: () -> Any?,
    private val onFilterChangeOrBottomClick: Function<*>,
    private val modifier: Modifier?,
    private val changedFlags: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Takes onFilterChange before onClearFilters but stores them crosswise: clear goes to
     * onClearOrTopClick and change goes to onFilterChangeOrBottomClick.
     */
    constructor(
        filters: FilterOptions,
        title: String,
        selectedFilters: SelectedFilters,
        onFilterChange: (Any?, Any?) -> Any?,
        onClearFilters: () -> Any?,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(
        kind = 0,
        title = title,
        filtersOrTopText = filters,
        selectedOrBottomText = selectedFilters,
        onClearOrTopClick = onClearFilters,
        onFilterChangeOrBottomClick = onFilterChange,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    constructor(
        text: String,
        topButtonText: String,
        bottomButtonText: String,
        onTopButtonClick: () -> Any?,
        onBottomButtonClick: () -> Any?,
        modifier: Modifier?,
        changedFlags: Int,
    ) : this(
        kind = 1,
        title = text,
        filtersOrTopText = topButtonText,
        selectedOrBottomText = bottomButtonText,
        onClearOrTopClick = onTopButtonClick,
        onFilterChangeOrBottomClick = onBottomButtonClick,
        modifier = modifier,
        changedFlags = changedFlags,
    )

    /**
     * The unchecked casts hold because kind is fixed by the constructor that stored the matching
     * function type: a two-argument callback for kind 0 and a no-argument one for kind 1.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Any?,
        changed: Any?,
    ): Any {
        // Both branches ignore the incoming changed value and pass the captured changedFlags with
        // bit 0 set, through updateChangedFlags.
        when (kind) {
            0 -> {
                val composerRef = composer as Composer
                changed as Int
                UiHelpers.FilterBar(
                    filtersOrTopText as FilterOptions,
                    title,
                    selectedOrBottomText as SelectedFilters,
                    onFilterChangeOrBottomClick as (Any?, Any?) -> Any?,
                    onClearOrTopClick,
                    modifier,
                    composerRef,
                    ComposerHelper.updateChangedFlags(changedFlags or 1),
                )
            }

            else -> {
                val composerRef = composer as Composer
                changed as Int
                TwoButtonSheet.Content(
                    title,
                    filtersOrTopText as String,
                    selectedOrBottomText as String,
                    onClearOrTopClick,
                    onFilterChangeOrBottomClick as () -> Any?,
                    modifier,
                    composerRef,
                    ComposerHelper.updateChangedFlags(changedFlags or 1),
                )
            }
        }
        return Unit
    }
}
