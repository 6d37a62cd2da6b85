/*
 * Shared callback object that takes no arguments, does nothing and returns null.
 */
package app.ui.empty

object NoOpCallback : () -> Any? {
    override fun invoke(): Any? = null
}
