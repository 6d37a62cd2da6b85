// Stands for kotlin's Function1 (R8-minified ic.Callback2): a callback taking one argument.
package app.callbacks

typealias Callback2 = (Any?) -> Unit
