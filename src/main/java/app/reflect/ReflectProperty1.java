/*
 * Member that is also a Callback2, reading a value from a given receiver.
 */
package app.reflect;

import functions.Callback2;

public interface ReflectProperty1 extends ReflectMember, Callback2 {
    Object get(Object receiver);
}
