package app.resources

import localization.LocalizationManager
import org.koin.core.context.GlobalContext
import kotlin.reflect.KProperty

/** A string of the app's localization, by the key the server's strings file gives it. */
data class StringKey(val name: String)

/** Each key is named as the strings file names it. */
private object Key {
    operator fun getValue(thisRef: Any?, property: KProperty<*>) = StringKey(property.name)
}

/** The keys of the strings the screens show. */
object Strings {
    val accountSectionTitle by Key
    val activityTint by Key
    val applyFiltersLabel by Key
    val appSectionTitle by Key
    val appVersion by Key
    val badgeLabel by Key
    val cameraRationaleText by Key
    val cameraRationaleTitle by Key
    val cancelLabel by Key
    val catalogEmptyMessage by Key
    val catalogEmptyTitle by Key
    val closeButton by Key
    val continueLabel by Key
    val continueWorkout by Key
    val countdownExpired by Key
    val countdownFormat by Key
    val deleteAccountText by Key
    val deleteAccountTitle by Key
    val deleteLabel by Key
    val distanceLabel by Key
    val durationTitle by Key
    val emailLabel by Key
    val energyLabel by Key
    val exitDialogText by Key
    val exitDialogTitle by Key
    val feedback by Key
    val filtersEmptyMessage by Key
    val filtersEmptyTitle by Key
    val filtersTitle by Key
    val finishWorkout by Key
    val finishWorkoutButton by Key
    val friendsTint by Key
    val greetingFormat by Key
    val greetingSubtitle by Key
    val healthSectionText by Key
    val healthSectionTitle by Key
    val healthSync by Key
    val levelTitle by Key
    val logout by Key
    val logoutDialogText by Key
    val logoutDialogTitle by Key
    val manageAccount by Key
    val next by Key
    val noResultsMessage by Key
    val noResultsTitle by Key
    val okLabel by Key
    val onboardingBody by Key
    val onboardingConsent by Key
    val onboardingTitle by Key
    val openHealthConnect by Key
    val otherWorkoutTitle by Key
    val peopleDialogText by Key
    val peopleDialogTitle by Key
    val periodMonth by Key
    val periodToday by Key
    val periodWeek by Key
    val preferenceFirst by Key
    val preferenceSecond by Key
    val privacyPolicy by Key
    val profileTint by Key
    val profileTitle by Key
    val resetFiltersButton by Key
    val resultScore by Key
    val resultSummary by Key
    val secondaryFirst by Key
    val secondarySecond by Key
    val selectedDateLabel by Key
    val startWorkout by Key
    val stepsLabel by Key
    val streakLabel by Key
    val subscriptionLabel by Key
    val termsOfService by Key
    val workoutsLabel by Key
    val workoutsTint by Key
    val workoutTypeTitle by Key
}

/**
 * The string for [key] in the language LocalizationManager has loaded, or the key itself while it
 * has none. The strings are snapshot state, so a composable that reads one shows it once loaded.
 */
fun localizedString(key: StringKey): String =
    GlobalContext.get().get<LocalizationManager>().localizations[key.name] as? String ?: key.name

fun resolveString(key: StringKey): String = localizedString(key)
