package friends

/** Injected into [FriendsComponent], which builds its invite URL itself. */
class SensorReader
