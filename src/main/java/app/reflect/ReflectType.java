/*
 * Type contract giving type arguments, the nullability mark and the classifier.
 */
package app.reflect;

import java.util.List;

public interface ReflectType extends ReflectNamed {
    List getArguments();

    boolean isMarkedNullable();

    ReflectClassifier getClassifier();
}
