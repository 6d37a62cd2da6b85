/*
 * Each serializer() call returns the shared JoinFriendRequestSerializer.INSTANCE.
 */
package app.network.requests;

import Lc.a_2;

public final class ModelSerializerHolder {

    public final a_2 serializer() {
        return JoinFriendRequestSerializer.INSTANCE;
    }
}
