package app.userprofile

/** A child of the user-data step's picker sheet. */
typealias UserChild = BottomSheetChild
