package app.net;

import java.util.List;
import java.util.Set;

/**
 * A read-only set of values grouped by name.
 */
public interface ReadableHeaders {

    /**
     * Returns the values stored under the given name.
     */
    List getAll(String name);

    /**
     * Checks if there are no values.
     */
    boolean isEmpty();

    /**
     * Reports whether the values can be changed through this view.
     */
    boolean isReadOnly();

    void forEach(kotlin.jvm.functions.Function2 body);

    Set entries();

    Set names();

    String get(String name);
}
