// Stands for AndroidX's ComponentActivity (R8-minified name c.n_2).
package c

typealias n_2 = androidx.activity.ComponentActivity
