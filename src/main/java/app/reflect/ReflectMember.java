/*
 * Marker over ReflectCallable that adds no members of its own.
 */
package app.reflect;

public interface ReflectMember extends ReflectCallable {
}
