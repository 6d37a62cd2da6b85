package app.net;

import java.util.List;
import java.util.Set;

/**
 * A mutable set of values grouped by name.
 */
public interface MutableHeaders {

    boolean isMutable();

    List getAll(String name);

    /**
     * append takes a single value, while setAll takes an Iterable of values for one name.
     */
    void append(String name, String value);

    void setAll(String name, Iterable values);

    void clear();

    boolean isEmpty();

    Set names();

    Set entries();

    boolean contains(String name);
}
