package workouts

/** The Workouts tab's sheet navigation callback (onComplete): kind 1, opening the filters sheet, has nothing to do once it is shown. */
class NavigationCallback(val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(newConfiguration: Any?, oldConfiguration: Any?) = Unit
}
