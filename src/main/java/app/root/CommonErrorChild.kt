/*
 * Plain holder for one exception model, with no serialization support.
 */
package app.root

import app.error.ExceptionModel

data class CommonErrorChild constructor(val generalException: ExceptionModel)
