package app.userprofile

/** A picker sheet of the user-data step; [BottomSheetConfigSerializers] saves it. */
sealed interface BottomSheetConfig
