/*
 * Builds the initial state of a three-column picker (integer part, one fractional digit, unit) and
 * forwards the component context calls to the context from WeightParams. The constructor passes
 * the initial weight through adjustWeight, turns its parts and unit into PickerItems via Json, and
 * builds the option lists. The integer column's range depends on the unit, the fractional column
 * offers the digits 0 to 9, and the unit column offers Kilogram then Pounds. The result seeds a
 * MutableStateFlow that is exposed read-only as flowState.
 */
package app.weight;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.health.ui.HeightPickerState;
import app.health.ui.PickerItemsKt;
import app.models.measure.Weight;
import app.units.WeightUnit;
import app.health.ui.PickerItem;
import com.arkivanov.decompose.ComponentContext;
import kotlinx.collections.immutable.ExtensionsKt;
import kotlinx.collections.immutable.ImmutableList;

import kotlin.collections.CollectionsKt;
import kotlin.NoWhenBranchMatchedException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.serialization.json.Json;

/**
 * Provides a state for weight range selection, managing UI state and logic.
 */
public final class WeightRangeProvider implements ComponentContext {
    public final WeightParams args;
    public final Json json;
    public final MutableStateFlow<HeightPickerState> stateFlow;
    public final ComponentContext delegate;
    public final StateFlow<HeightPickerState> flowState;

    /**
     * The order of this list sets the order of the unit column's options.
     */
    public static final List UNIT_OPTIONS = CollectionsKt.listOf(new WeightUnit[] {WeightUnit.Kilogram, WeightUnit.Pounds});
    /**
     * IntRange bounds are inclusive, so 30..150 gives 121 kilogram options.
     */
    public static final IntRange KILOGRAM_RANGE = new IntRange(30, 150);
    /**
     * The range 60..330 is inclusive, giving 271 pound options.
     */
    public static final IntRange POUND_RANGE = new IntRange(60, 330);
    /**
     * Ten entries, 0 through 9, for the single fractional digit column.
     */
    public static final IntRange DIGIT_RANGE = new IntRange(0, 9);

    public WeightRangeProvider(Json json, WeightParams args) {
        this.args = args;
        // Captured once; all five ComponentContext getters at the end of the class forward to it.
        delegate = args.getComponentContext();
        this.json = json;

        // Only the adjusted weight feeds the selected items, so the initial selection matches what
        // adjustWeight returns rather than the raw argument.
        Weight adjustedWeight = WeightPickerActionsKt.adjustWeight(args.getInitialWeight());
        PickerItem intPartPickerState = PickerItemsKt.numberItem(json, adjustedWeight.getIntPartValue());
        PickerItem fracPartPickerState = PickerItemsKt.numberItem(json, adjustedWeight.getFractionalPartValue());
        WeightUnit unit = adjustedWeight.getMeasurement();

        PickerItem unitPickerState = PickerItemsKt.unitItem(json, unit);
        // The integer options depend only on the initial unit, because createWeightItems decodes
        // this item's value back into a WeightUnit; for example, Pounds gives 271 items from 60 to
        // 330.
        ImmutableList intPartOptions = ExtensionsKt.toImmutableList(createWeightItems(PickerItemsKt.unitItem(json, unit)));
        ImmutableList fracPartOptions = ExtensionsKt.toImmutableList(createDigitItems());

        // UNIT_OPTIONS is a collection, so collectionSizeOrDefault returns its size, 2, and the 10
        // is not used.
        ArrayList unitItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(UNIT_OPTIONS, 10));

        for (Object item : UNIT_OPTIONS) {
            WeightUnit weightUnit = (WeightUnit) item;
            unitItems.add(PickerItemsKt.unitItem(this.json, weightUnit));
        }

        ImmutableList unitOptions = ExtensionsKt.toImmutableList(unitItems);
        HeightPickerState initialState = new HeightPickerState(
                intPartPickerState,
                fracPartPickerState,
                unitPickerState,
                intPartOptions,
                fracPartOptions,
                unitOptions
        );

        // Created only after every option list exists; flowState wraps it read-only, so observers
        // cannot replace the state.
        stateFlow = StateFlowKt.MutableStateFlow(initialState);
        flowState = FlowKt.asStateFlow(stateFlow);

    }

    public final ArrayList createDigitItems() {
        IntProgression digitRange = DIGIT_RANGE;
        // IntRange is an Iterable but not a Collection, so the capacity falls back to 10, which
        // exactly fits the ten digits.
        ArrayList digitItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(digitRange, 10));
        Iterator iterator = digitRange.iterator();
        // An int range iterates with an IntIterator.
        while (iterator.hasNext()) {
            int digit = ((IntIterator) iterator).nextInt();
            digitItems.add(PickerItemsKt.numberItem(json, digit));
        }
        return digitItems;
    }

    public final ArrayList createWeightItems(PickerItem unitPickerState) {
        // The value must be JSON that the WeightUnit serializer accepts, or decodeFromString below
        // throws.
        String unitName = unitPickerState.getValue();

        Json json = this.json;

        IntProgression range;

        // Dispatch is by enum ordinal: 0 selects KILOGRAM_RANGE, 1 selects POUND_RANGE, and any
        // other ordinal throws NoWhenBranchMatchedException.
        switch (((WeightUnit) json.decodeFromString(WeightUnit.Companion.serializer(), unitName)).ordinal()) {
            case 0:
                range = KILOGRAM_RANGE;
                break;
            case 1:
                range = POUND_RANGE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // A range is not a Collection, so the capacity falls back to 10 and the list grows to hold
        // 121 or 271 items.
        ArrayList weightItems = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            int weight = ((IntIterator) iterator).nextInt();
            weightItems.add(PickerItemsKt.numberItem(json, weight));
        }
        return weightItems;
    }

    /**
     * These getters forward to the captured context, so lifecycle, back handling and state keeping
     * are those of the WeightParams context.
     */
    @Override public final com.arkivanov.essenty.statekeeper.StateKeeper getStateKeeper() { return delegate.getStateKeeper(); }
    @Override public final com.arkivanov.essenty.instancekeeper.InstanceKeeper getInstanceKeeper() { return delegate.getInstanceKeeper(); }
    @Override public final com.arkivanov.decompose.ComponentContextFactory<ComponentContext> getComponentContextFactory() { return delegate.getComponentContextFactory(); }
    @Override public final com.arkivanov.essenty.backhandler.BackHandler getBackHandler() { return delegate.getBackHandler(); }
    @Override public final com.arkivanov.essenty.lifecycle.Lifecycle getLifecycle() { return delegate.getLifecycle(); }
}
