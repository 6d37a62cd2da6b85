package environment

/** Process-wide environment, filled in by App.onCreate. */
object AppEnvironment {
    lateinit var provider: DefaultEnvironmentProvider
}
