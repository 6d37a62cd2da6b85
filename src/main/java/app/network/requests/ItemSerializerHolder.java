/*
 * Each serializer() call returns the shared ValueMeasurementSerializer.INSTANCE.
 */
package app.network.requests;

import Lc.a_2;

public final class ItemSerializerHolder {

    public final a_2 serializer() {
        return ValueMeasurementSerializer.INSTANCE;
    }
}
