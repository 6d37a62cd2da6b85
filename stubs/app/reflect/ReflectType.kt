// Stands for Kotlin's KType (the first commit's app/reflect/ReflectType.java copies kotlin.reflect's
// interfaces and stays out); type is its classifier.
package app.reflect

import kotlin.reflect.KType

typealias ReflectType = KType

val KType.type get() = classifier
