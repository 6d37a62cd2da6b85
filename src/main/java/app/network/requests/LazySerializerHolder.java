/*
 * Returns ActivityType.serializerDelegate's current value, cast to a_2, each call.
 */
package app.network.requests;

import Lc.a_2;

public final class LazySerializerHolder {
    public final a_2 serializer() {
        return (a_2) ActivityType.serializerDelegate.getValue();
    }
}
