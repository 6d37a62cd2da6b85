/*
 * Callable that is also a Function, adding five boolean modifier queries.
 */
package app.reflect;

import basics.Function;

public interface ReflectFunction extends ReflectCallable, Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    boolean isSuspend();
}
