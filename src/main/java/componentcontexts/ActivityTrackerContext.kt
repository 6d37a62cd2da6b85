package componentcontexts

/** The type Koin binds the deep-link consumers to (ActivityTracker, StepCalculator). */
interface ActivityTrackerContext
