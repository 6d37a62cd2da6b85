package H2

/** Stands for media3's PlaybackException (R8-minified name H2.L); media3 is not served here. */
open class L(message: String?) : Exception(message)
