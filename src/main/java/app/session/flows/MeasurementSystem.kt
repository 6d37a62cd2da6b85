package app.session.flows

/** The measurement system of a locale, which picks the default units of the profile. */
enum class MeasurementSystem { METRIC, IMPERIAL }
