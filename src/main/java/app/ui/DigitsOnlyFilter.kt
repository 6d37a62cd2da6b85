package app.ui


/**
 * Forwards the text, limited by [maxDigits], to [onCodeChange] when it holds digits only and
 * [notifyOnTrim] is set.
 *
 * @param onCodeChange callback that receives the accepted text.
 */
class DigitsOnlyFilter(
    val maxDigits: Int,
    val notifyOnTrim: Boolean,
    val onCodeChange: (String) -> Unit,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val newText = p1 as String
        val oldText = onCodeChange
        val maxLen = maxDigits
        val capped = newText.take(maxLen)
        // Text with any non-digit after capping is dropped silently. Empty text passes all() and
        // is forwarded when notifyOnTrim is set.
        if (capped.all(Character::isDigit)) {
            if (notifyOnTrim) {
                oldText(newText.take(maxLen))
            }
            return Unit
        }
        return Unit
    }
}
