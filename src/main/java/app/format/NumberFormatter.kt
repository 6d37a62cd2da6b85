package app.format

import java.util.Locale

/** Formats activity figures with a fixed number of decimals in the device's locale. */
class NumberFormatter {
    fun format(decimalPlaces: Int, value: Float): String = "%.${decimalPlaces}f".format(Locale.getDefault(), value)
}

val numberFormatter = NumberFormatter()
