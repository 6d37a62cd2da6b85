package session

/** A platform-module singleton (ScopedLambda(2, 0)); no code reads it beyond its registration. */
class SessionFlowsProvider
