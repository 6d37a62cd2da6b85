package app.fragment

import U1.Fragment

/**
 * Exception that carries the [fragment] it was raised for.
 */
class FragmentException(val fragment: Fragment, message: String) :
    RuntimeException(message)
