// Stands for Compose's LazyListScope (R8-minified name B.i_2).
package B

typealias i_2 = androidx.compose.foundation.lazy.LazyListScope
