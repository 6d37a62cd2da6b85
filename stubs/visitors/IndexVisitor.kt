// Stands for a library visitor of descriptor indices (R8 merged its implementation into PrefsHolder).
package visitors

interface IndexVisitor {
    fun visit(operand: Descriptor, constructor: Int)
}
