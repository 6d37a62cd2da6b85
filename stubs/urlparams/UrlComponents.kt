// Stands for Ktor's URL component codecs (encodeURLParameter / decodeURLQueryComponent).
package urlparams

import io.ktor.http.decodeURLQueryComponent
import io.ktor.http.encodeURLParameter

fun String.encodeComponent(spaceToPlus: Boolean): String = encodeURLParameter(spaceToPlus)

fun String.decodeComponent(plusIsSpace: Boolean = false): String = decodeURLQueryComponent(plusIsSpace = plusIsSpace)
