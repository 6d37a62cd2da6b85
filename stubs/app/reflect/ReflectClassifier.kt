// Stands for Kotlin's KClass, as the serializer caches receive it (the first commit's
// app/reflect/ReflectClassifier.java copies kotlin.reflect's interfaces and stays out).
package app.reflect

typealias ReflectClassifier = kotlin.reflect.KClass<*>
