package app.sync

/** The Workouts tab under the name its actions use. */
typealias WorkoutsComponent = WorkoutsFilterViewModel

/** The Workouts tab's params under the name the tab uses. */
typealias WorkoutsParams = InjectedParams

/** The filters sheet's configuration under the name its opening action (ComponentAction) uses. */
typealias ComponentConfig = Filters
