package app.resources

// Keys of the settings and workout screens' own texts (the strings file names them alike).
val Strings.profileTitle get() = StringKey("profileTitle")
val Strings.healthSectionText get() = StringKey("healthSectionText")
val Strings.openHealthConnect get() = StringKey("openHealthConnect")
val Strings.logoutDialogTitle get() = StringKey("logoutDialogTitle")
val Strings.logoutDialogText get() = StringKey("logoutDialogText")
val Strings.deleteAccountTitle get() = StringKey("deleteAccountTitle")
val Strings.deleteAccountText get() = StringKey("deleteAccountText")
val Strings.deleteLabel get() = StringKey("deleteLabel")
val Strings.cancelLabel get() = StringKey("cancelLabel")
val Strings.okLabel get() = StringKey("okLabel")
val Strings.continueLabel get() = StringKey("continueLabel")
val Strings.cameraRationaleTitle get() = StringKey("cameraRationaleTitle")
val Strings.cameraRationaleText get() = StringKey("cameraRationaleText")
val Strings.otherWorkoutTitle get() = StringKey("otherWorkoutTitle")
