package app.weight;

import Cc.S_2;
import Cc.W_2;
import Cc.j0_2;

import app.health.ui.HeightPickerState;
import app.models.measure.Weight;
import app.units.WeightUnit;
import app.util2.ComposeUtils;
import app.ui.compose3.ComposeScreensKt;
import app.ui.picker.PickerItem;

import Wb.n_2;
import Wb.o_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oc.g_2;
import oc.h_2;

import p4.r_2;

/**
 * Provides a state for weight range selection, managing UI state and logic.
 */
public final class WeightRangeProvider implements O4.d_2 {
    public final WeightPickerParams args;
    public final Qc.d_2 json;
    public final j0_2 stateFlow;
    public final O4.d_2 delegate;
    public final S_2 flowState;

    public static final List UNIT_OPTIONS = n_2.b0(new WeightUnit[] {WeightUnit.Kilogram, WeightUnit.Pounds});
    public static final h_2 KILOGRAM_RANGE = new h_2(30, 150, 1);
    public static final h_2 POUND_RANGE = new h_2(60, 330, 1);
    public static final h_2 DIGIT_RANGE = new h_2(0, 9, 1);

    /**
     * json must be assigned before the item builders below run, because they read this.json.
     */
    public WeightRangeProvider(Qc.d_2 json, WeightPickerParams args) {
        this.args = args;
        delegate = args.componentContext;
        this.json = json;

        Weight adjustedWeight = ComposeUtils.adjustWeight(args.weight);
        PickerItem intPartPickerState = ComposeScreensKt.numberItem(json, adjustedWeight.intPartValue);
        PickerItem fracPartPickerState = ComposeScreensKt.numberItem(json, adjustedWeight.fractionalPartValue);
        WeightUnit unit = adjustedWeight.measurement;

        PickerItem unitPickerState = ComposeScreensKt.unitItem(json, unit);
        // The integer options depend on the starting unit: kilogram and pound values use different
        // ranges.
        tc.b_2 intPartOptions = bd.d_2.z0(createWeightItems(ComposeScreensKt.unitItem(json, unit)));
        tc.b_2 fracPartOptions = bd.d_2.z0(createDigitItems());

        // The unit items follow the order of UNIT_OPTIONS, kilogram first and then pounds.
        ArrayList unitItems = new ArrayList(o_2.e0(UNIT_OPTIONS, 10));

        for (Object item : UNIT_OPTIONS) {
            WeightUnit weightUnit = (WeightUnit) item;
            unitItems.add(ComposeScreensKt.unitItem(this.json, weightUnit));
        }

        tc.b_2 unitOptions = bd.d_2.z0(unitItems);
        HeightPickerState initialState = new HeightPickerState(
                intPartPickerState,
                fracPartPickerState,
                unitPickerState,
                intPartOptions,
                fracPartOptions,
                unitOptions
        );

        stateFlow = W_2.b(initialState);
        flowState = new S_2(stateFlow);

    }

    public final ArrayList createDigitItems() {
        // One picker item for each value of DIGIT_RANGE; these become the fractional-part options.
        oc.f_2 digitRange = DIGIT_RANGE;
        ArrayList digitItems = new ArrayList(o_2.e0(digitRange, 10));
        Iterator iterator = digitRange.iterator();
        // This cast requires the range iterator to be a g_2.
        while (((g_2) iterator).B) {
            int digit = ((g_2) iterator).b();
            digitItems.add(ComposeScreensKt.numberItem(json, digit));
        }
        return digitItems;
    }

    public final ArrayList createWeightItems(PickerItem unitPickerState) {
        String unitName = unitPickerState.value;

        Qc.d_2 json = this.json;

        oc.f_2 range;

        // The unit name is decoded back to a WeightUnit, and its ordinal chooses the range.
        // Reordering WeightUnit's constants would swap the kilogram and pound ranges, and any
        // third constant reaches the throw.
        switch (((WeightUnit) json.a(WeightUnit.Companion.serializer(), unitName)).ordinal()) {
            case 0:
                range = KILOGRAM_RANGE;
                break;
            case 1:
                range = POUND_RANGE;
                break;
            default:
                throw new C0.d_2();
        }

        ArrayList weightItems = new ArrayList(o_2.e0(range, 10));
        Iterator iterator = range.iterator();
        while (((g_2) iterator).B) {
            int weight = ((g_2) iterator).b();
            weightItems.add(ComposeScreensKt.numberItem(json, weight));
        }
        return weightItems;
    }

    @Override public final a5.d_2 a() { return delegate.a(); }
    @Override public final B8.f_2 b() { return delegate.b(); }
    @Override public final O4.f_2 c() { return delegate.c(); }
    @Override public final r_2 d() { return delegate.d(); }
    @Override public final c5.d_2 getLifecycle() { return delegate.getLifecycle(); }
}
