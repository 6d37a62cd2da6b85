/*
 * A callback that pushes a new root screen carrying the value it receives. Variant 0 wraps it as a
 * WorkoutConfig and any other variant as a UserDetailsConfig, each appended on top of the current
 * stack.
 */
package app.root

import app.model.UserDetails
import workout.WorkoutData

class DataUpdateAction(val rootComponent: RootComponent, val variant: Int) :
    (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (variant) {
            0 -> {
                // The argument is cast unchecked, so a null or a value of another type throws here
                // before any navigation happens.
                val workoutData = o as WorkoutData
                val config = WorkoutConfig(workoutData)
                val transformer = { stack: List<RootConfig> -> stack + config }
                val onComplete = StackDiffAction(8)
                rootComponent.stateSource.navigate(transformer = transformer, onComplete = onComplete)
            }

            else -> {
                val userDetails = o as UserDetails
                val config = UserDetailsConfig(userDetails)
                val transformer = { stack: List<RootConfig> -> stack + config }
                val onComplete = StackDiffAction(9)
                rootComponent.stateSource.navigate(transformer = transformer, onComplete = onComplete)
            }
        }
    }
}
