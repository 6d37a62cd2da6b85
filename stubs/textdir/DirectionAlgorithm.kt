// Stands for androidx.core's TextDirectionHeuristicsCompat.TextDirectionAlgorithm (0 = RTL, 1 = LTR,
// anything else = unknown).
package textdir

interface DirectionAlgorithm {
    fun classify(start: Int, text: CharSequence): Int
}
