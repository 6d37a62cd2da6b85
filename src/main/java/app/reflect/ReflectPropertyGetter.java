/*
 * Member that is also a BackClickCallback, with a no-argument get.
 */
package app.reflect;

import functions.BackClickCallback;

public interface ReflectPropertyGetter extends ReflectMember, BackClickCallback {
    Object get();
}
