/*
 * Supplies the shared ModelSerializer instance as the model's serializer.
 */
package app.model;

public final class Companion {
    public final Lc.a_2 serializer() {
        return ModelSerializer.INSTANCE;
    }
}
