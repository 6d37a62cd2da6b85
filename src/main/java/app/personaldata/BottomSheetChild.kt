package app.personaldata

/** The picker component a personal data sheet shows. */
sealed interface BottomSheetChild
