package app.settings

import app.profile.dialog.ExportViewModel
import user.network.responses.ProfileResponse

/** The settings screens show the Profile tab's component. */
typealias SettingsComponent = ExportViewModel

/** The signed-in user's profile, as the account section shows it. */
typealias Profile = ProfileResponse
