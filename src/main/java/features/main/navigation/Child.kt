/*
 * Pairs each Main tab with the component its screen reads; RootContent's MainContent draws
 * WorkoutsChild and ProfileChild, and FriendsChild can be built only inside this module.
 */
package features.main.navigation

import activity.state.ActivityComponent
import app.profile.dialog.ExportViewModel
import app.sync.WorkoutsFilterViewModel
import friends.FriendsComponent

/** The component the Main stack shows for each tab. */
sealed class Child {
    data class WorkoutsChild(val component: WorkoutsFilterViewModel) : Child()
    data class ActivityChild(val component: ActivityComponent) : Child()
    internal data class FriendsChild(val component: FriendsComponent) : Child()
    data class ProfileChild(val component: ExportViewModel) : Child()
}
