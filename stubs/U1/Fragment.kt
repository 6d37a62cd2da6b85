// Stands for AndroidX's Fragment (R8-minified package U1, class name as the reconstruction gave it).
package U1

typealias Fragment = androidx.fragment.app.Fragment
