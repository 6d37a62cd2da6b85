package features.main.navigation

import componentcontexts.ActivityTrackerContext

/** The Main screen's deep-link consumer; Main opens on the tab a link names. */
class ActivityTracker : ActivityTrackerContext
