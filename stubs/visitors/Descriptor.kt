// Stands for the descriptor an IndexVisitor is handed.
package visitors

interface Descriptor
