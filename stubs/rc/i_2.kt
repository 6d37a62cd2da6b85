// Stands for kotlin.text.StringsKt as R8 merged it (R8-minified name rc.i_2): T0 is take (count
// first), L0 startsWith(char), w0 isBlank.
package rc

object i_2 {
    @JvmStatic fun T0(count: Int, text: String): String = text.take(count)

    @JvmStatic fun L0(text: CharSequence, char: Char): Boolean = text.startsWith(char)

    @JvmStatic fun w0(text: CharSequence): Boolean = text.isBlank()
}
