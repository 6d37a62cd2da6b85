// Stands for Compose's TextFieldValue (R8-minified name M0.t_2); a is its annotatedString, and z
// on that AnnotatedString is its text.
package M0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

typealias t_2 = TextFieldValue

val TextFieldValue.a: AnnotatedString get() = annotatedString

val AnnotatedString.z: String get() = text
