package app.history

/** Registered as HistoryCore (DefinitionFactory(8)) and handed to ApiClient as its cacheMapper. */
class HistoryStore
