package registrations

/** A change listener registered on a preferences file, kept so that it can be unregistered. */
class PrefListenerRegistration {
    var preferences: Any? = null
    var listener: Any? = null
}
