// Stands for Google Identity's GoogleIdTokenParsingException (R8-minified name r6.c_2).
package r6

typealias c_2 = com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
