package app.media

/** A change to a [StackNavState]: [transformer] maps its configurations to the new ones. */
class StackNavEvent(val transformer: (List<Any?>) -> Any?)
