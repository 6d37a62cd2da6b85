/*
 * Each serializer() call returns the shared UpdateInfoRequestSerializer.INSTANCE.
 */
package app.network.requests;

import Lc.a_2;

public final class ValueSerializerHolder {
    public final a_2 serializer() {
        return UpdateInfoRequestSerializer.INSTANCE;
    }
}
