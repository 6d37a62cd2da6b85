// Stands for Decompose's Child.Created (R8-minified name O4.a_2); b is its instance.
package O4

import com.arkivanov.decompose.Child

typealias a_2 = Child.Created<Any, Any>

val Child.Created<*, *>.b: Any get() = instance
