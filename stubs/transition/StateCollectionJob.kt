// Stands for Compose's TargetBasedAnimation: a spec, its converter, initial and target values and
// an initial velocity.
package transition

class StateCollectionJob(
    val transform: StateTransform,
    val config: Any?,
    val initialValue: Any?,
    val targetValue: Any?,
    val initialVelocity: Any?,
)
