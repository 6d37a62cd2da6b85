// Stands for Firebase's Qualified (R8-minified name z7.q).
package z7

typealias q<T> = com.google.firebase.components.Qualified<T>
