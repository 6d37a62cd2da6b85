/*
 * Classifier contract that simply combines the annotated and named contracts.
 */
package app.reflect;

public interface ReflectClassifier extends ReflectAnnotated, ReflectNamed {
}
