// Stands for kotlinx.serialization's JSON writer.
package textout

interface TextWriter {
    fun write(text: String)
    fun writeLong(value: Long)
    fun writeChar(char: Char)
    fun writeQuoted(text: String)
}
