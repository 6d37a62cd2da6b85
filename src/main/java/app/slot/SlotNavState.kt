package app.slot

/** A child slot's navigation state (Decompose keeps its own internal): the configuration shown, if any. */
data class SlotNavState(val config: Any?)
