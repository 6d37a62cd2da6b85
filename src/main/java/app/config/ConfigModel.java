package app.config;

import N4.k;

/**
 * Mutable values from which {@link k} instances are built.
 */
public final class ConfigModel {
    public int version;
    public String name;

    /** Returns a new {@link k} holding the current values. */
    public k toProto() {
        // Each call builds a new k, so later changes to this model do not reach instances already
        // returned.
        k proto = new k();
        proto.a = version;
        proto.b = name;
        return proto;
    }
}
