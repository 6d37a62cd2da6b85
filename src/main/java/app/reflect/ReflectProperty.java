/*
 * Combines the one-argument property contract with ReflectMember and adds nothing further.
 */
package app.reflect;

public interface ReflectProperty extends ReflectProperty1, ReflectMember {
}
