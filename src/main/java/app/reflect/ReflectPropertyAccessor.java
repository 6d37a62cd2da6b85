/*
 * Member that is also a BiFactory, declaring no methods of its own.
 */
package app.reflect;

import functions.BiFactory;

public interface ReflectPropertyAccessor extends ReflectMember, BiFactory {
}
