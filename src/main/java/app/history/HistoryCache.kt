package app.history

/** Built by DefinitionFactory(9) for ApiClient and OnboardingComponent, which keep it unread. */
class HistoryCache
