package app.history

/** Built by DefinitionFactory(10) for ApiClient and OnboardingComponent, which keep it unread. */
class HistoryRepository
