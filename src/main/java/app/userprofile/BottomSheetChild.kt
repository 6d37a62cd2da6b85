package app.userprofile

/** The picker component shown in the user-data step's sheet. */
sealed interface BottomSheetChild
