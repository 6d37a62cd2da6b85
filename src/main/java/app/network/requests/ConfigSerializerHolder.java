/*
 * Each serializer() call returns the shared ActivityRequestSerializer.INSTANCE.
 */
package app.network.requests;

import Lc.a_2;

public final class ConfigSerializerHolder {
    public final a_2 serializer() {
        return ActivityRequestSerializer.INSTANCE;
    }
}
