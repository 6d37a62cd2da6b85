// Stands for androidx.credentials' CustomCredential (R8-minified name B1.u_2); b is its type, c its
// data.
package B1

import android.os.Bundle
import androidx.credentials.CustomCredential

typealias u_2 = CustomCredential

val CustomCredential.b: String get() = type

val CustomCredential.c: Bundle get() = data
