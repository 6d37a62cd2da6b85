// Stands for Koin's DefinitionParameterException, thrown when a definition's parameters lack a
// value; the (message, mask) form is the reconstruction's call with default arguments.
package exceptions

import org.koin.core.error.DefinitionParameterException

typealias MissingValueException = DefinitionParameterException

@Suppress("UNUSED_PARAMETER")
fun MissingValueException(message: String, mask: Int) = DefinitionParameterException(message)
