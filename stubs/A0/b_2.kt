// Stands for Firebase's ComponentContainer (R8-minified name A0.b_2); d() is get(qualified).
package A0

import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

typealias b_2 = ComponentContainer

fun <T> ComponentContainer.d(qualified: Qualified<T>): T = get(qualified)
