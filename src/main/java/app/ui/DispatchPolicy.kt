package app.ui

/** How the PIN-code field shows the entered code: while typing, accepted, or rejected. */
enum class DispatchPolicy { Standard, Success, Error }
