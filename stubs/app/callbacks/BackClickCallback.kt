// Stands for kotlin's Function0 (R8-minified ic.BackClickCallback): a callback without arguments.
package app.callbacks

typealias BackClickCallback = () -> Unit
