package app.units;

public final class LengthUnitCompanion {

    /** Returns the serializer of {@link WeightUnit}. */
    public final Lc.a_2 serializer() {
        // The cached serializer value must be an Lc.a_2, or this cast throws.
        return (Lc.a_2) WeightUnit.cachedSerializer.getValue();
    }
}
