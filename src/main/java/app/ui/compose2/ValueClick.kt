package app.ui.compose2

/** The progress ring's value: the card's value as the fraction the ring draws. */
class ValueClick(private val value: Double) : () -> Float {
    override fun invoke(): Float = value.toFloat()
}
