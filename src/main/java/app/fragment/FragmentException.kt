package app.fragment

import androidx.fragment.app.Fragment
/**
 * Exception that carries the [fragment] it was raised for.
 */
class FragmentException(val fragment: Fragment, message: String) :
    RuntimeException(message)
