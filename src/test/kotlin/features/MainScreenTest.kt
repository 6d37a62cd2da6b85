/*
 * Drives the Main screen end to end against a local AppServer. Each test signs up a user, builds
 * RootComponentImpl from the app's Koin graph and dismisses the paywall. It then works the tabs
 * and components, and rendered screens through ComposeSemantics, asserting on both component state
 * and what the server stores. start must run before anything is resolved, because Koin, the
 * server_url property, the key store, the INTERNET permission and Purchases all have to be in
 * place first. stop tears down Koin and the server so the next test can start both again.
 */
package features

import android.Manifest
import android.app.Application
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import activity.state.Period
import activity.state.PeriodType
import activity.state.StateRefresher
import app.auth3.AuthRepository
import app.models.measure.Gender
import app.models.measure.Weight
import app.network.requests.ValueMeasurement
import app.session.flows.ContentRepository
import app.sync.FilterKey
import app.sync.fetchList
import app.sync.WorkoutsFilterViewModel
import app.ui.ComposeSemantics
import rootcomponent.RootContent
import app.ui.filters.WorkoutsFilterScreen
import androidx.compose.ui.Modifier
import app.ui.workouts.PeriodRangeLambda
import app.units.WeightUnit
import app.workouts.responses.Filter
import kotlinx.collections.immutable.persistentSetOf
import app.sync.InjectedParams as WorkoutsParams
import app.feedback.DismissAction
import app.resources.Strings
import app.resources.localizedString
import app.ui.compose3.SettingsScreen
import app.ui.compose3.WorkoutScreen
import app.feedback.RatingEditing
import app.model.UserDetails
import app.network.ApiClient
import app.root.MainConfig
import app.root.PaywallConfig
import app.root.RootChild
import app.root.RootComponentImpl
import app.root.WelcomeConfig
import app.userdetails.UserDetailsStatus
import app.workouts.network.ReviewRepository
import com.arkivanov.decompose.DefaultComponentContext
import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.resume
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import deeplink.Deeplink
import deeplink.DeeplinkTarget
import deeplink.JoinRef
import features.main.navigation.Activity
import features.main.navigation.Child
import features.main.navigation.Friends
import features.main.navigation.MainNavigatorImpl
import features.main.navigation.Profile
import friends.JoinLeaderboardChild
import friends.ReminderPeriod
import java.time.Duration
import kotlinx.coroutines.runBlocking
import modules.platformModules
import modules.platformProperties
import org.junit.After
import androidx.compose.ui.text.input.TextFieldValue
import app.di3.onContinueClick
import app.di3.onNameChange
import app.personaldata.AgePicker
import app.personaldata.AgePickerChild
import app.personaldata.GenderPicker
import app.personaldata.GenderPickerChild
import app.profile.dialog.DialogConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import paywall.PaywallNavigationAction
import server.AppServer
import workout.WorkoutFlowChild

/** The Main screen's jobs from the root down, every component built by the app's own Koin graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainScreenTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val server = AppServer()
    /**
     * This is a getter rather than a stored value, so every use reads the Koin instance started in
     * start for the current test.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        System.setProperty("server_url", server.start())
        shadowOf(context).grantPermissions(Manifest.permission.INTERNET)
        Purchases.configure(PurchasesConfiguration.Builder(context, "goog_test").build())
        startKoin { androidContext(context); properties(platformProperties); modules(platformModules) }
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun waitUntil(done: () -> Boolean) {
        // 300 rounds of 100 ms of looper time allow up to 30 seconds of main-thread clock, each
        // followed by a 10 ms real sleep for background work; after that the test fails.
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        fail("timed out")
    }

    private fun signUp(email: String) = runBlocking {
        val auth = koin.get<AuthRepository>()
        auth.checkEmail(email)
        auth.signUp(email, "secret-pass", server.pinCodeFor(email)!!)
        // Returns the loaded profile; the invite test reads its refCode.
        koin.get<ApiClient>().loadProfile()
    }

    /** Logs in as RootActivity starts the root; without a subscription the paywall is shown, and closed. */
    private fun main(deeplink: Deeplink? = null): Pair<RootComponentImpl, MainNavigatorImpl> {
        // The lifecycle is resumed before the root is built, and the deep link is passed as the
        // second Koin parameter.
        val root = koin.get<RootComponentImpl> { parametersOf(DefaultComponentContext(LifecycleRegistry().apply { resume() }), deeplink) }
        // The paywall sits on top of Main, whose config keeps the deep link.
        assertEquals(listOf(MainConfig(deeplink), PaywallConfig), root.stack.value.items.map { it.configuration })
        PaywallNavigationAction(root.navigator)()
        // Closing the paywall pops it asynchronously, so the test waits until Main is alone on the
        // stack before reading its navigator.
        waitUntil { root.stack.value.items.size == 1 }
        return root to (root.stack.value.active.instance as RootChild.Main).component.navigator
    }

    /**
     * These are unchecked casts of the active child, so an unexpected child throws
     * ClassCastException and fails the test at that step.
     */
    private inline fun <reified T> RootComponentImpl.top() = stack.value.active.instance as T
    private inline fun <reified T> MainNavigatorImpl.tab() = childStack.value.active.instance as T

    @Test
    fun aWorkoutPlaysFromTheListToTheResultsAndTheTabsOpen() {
        signUp("ann@example.org")
        val (root, main) = main()
        val workouts = main.tab<Child.WorkoutsChild>().component
        // The server offers three workouts, and the list fills in asynchronously.
        waitUntil { workouts.state.value.workouts.size == 3 }
        // Picks a workout without subscriptionOnlyAccess, since a subscription-only workout would
        // be refused without a subscription.
        workouts.openWorkout(workouts.state.value.workouts.first { !it.subscriptionOnlyAccess })
        val flow = root.top<RootChild.Workout>().component
        val list = (flow.childStack.value.active.instance as WorkoutFlowChild.ExerciseListChild).component
        val screen = ComposeSemantics { WorkoutScreen(list) }
        val exercise = list.state.value.workout.circles.first().exercises.first()
        assertTrue(list.state.value.workout.title in screen.texts())
        // Clicking the exercise's text in the rendered list pushes the details child onto the
        // workout flow.
        screen.click(exercise.title)
        val details = (flow.childStack.value.active.instance as WorkoutFlowChild.ExerciseDetailsChild).component
        assertEquals(exercise, details.exercise)
        details.onBackClick()
        // Back pops the flow to the exercise list.
        assertEquals(list, (flow.childStack.value.active.instance as WorkoutFlowChild.ExerciseListChild).component)
        // finishWorkout moves the flow to the player asynchronously, and the player's url also
        // arrives later, so both are awaited before any message is posted.
        list.finishWorkout()
        waitUntil { flow.childStack.value.active.instance is WorkoutFlowChild.WorkoutChild }
        val player = (flow.childStack.value.active.instance as WorkoutFlowChild.WorkoutChild).component
        waitUntil { player.state.value.url != null }
        player.jsBridge.postMessage("""{"type":"indexUpdated","index":1}""")
        val reviews = koin.get<ReviewRepository>()
        // After index 1 is posted, the server's active workout is polled until some exercise is
        // completed, which shows the bridge message reached the server.
        waitUntil { runBlocking { reviews.fetchWorkouts() }.single { it.isActive }.circles.any { c -> c.exercises.any { it.completed } } }
        player.jsBridge.postMessage("""{"type":"willShowTrainingSummary"}""")
        waitUntil { flow.childStack.value.active.instance is WorkoutFlowChild.ResultsChild }
        val results = (flow.childStack.value.active.instance as WorkoutFlowChild.ResultsChild).component
        // The results screen is rendered through RootContent, and the score is formatted with the
        // localized resultScore pattern before the texts are searched.
        assertTrue(localizedString(Strings.resultScore).format(results.result.score) in ComposeSemantics { RootContent(root) }.texts())
        results.setRating(5, RatingEditing)
        results.sendFeedback()
        // Sending a five-star rating ends with the feedback in DismissAction; closing the results
        // then returns the root to Main.
        waitUntil { results.state.value.feedback.state == DismissAction }
        results.close()
        waitUntil { root.stack.value.active.instance is RootChild.Main }

        main.navigate(Activity)
        waitUntil { main.tab<Child>() is Child.ActivityChild }
        main.openCalendar()
        val calendar = root.top<RootChild.Calendar>().component
        // The calendar counts the workout finished above, so one completed workout is expected.
        waitUntil { calendar.state.value.workoutsCompleted == "1" }
        assertTrue(calendar.state.value.selectedDate.toString() in ComposeSemantics { RootContent(root) }.texts())
        calendar.dependencies.back()
        main.navigate(Profile)
        val profile = main.tab<Child.ProfileChild>().component
        waitUntil { profile.state.value.profile?.email == "ann@example.org" }
        // confirm alone is enough here to leave the root with WelcomeConfig as its only config.
        profile.confirm()
        waitUntil { root.stack.value.items.map { it.configuration } == listOf(WelcomeConfig) }
    }

    @Test
    fun anInviteLinkOpensFriendsJoinsTheLeaderboardAndShowsTheFriend() {
        // The invite carries the first user's refCode, and the root is built only after the second
        // sign-up.
        val ann = signUp("ann@example.org")
        runBlocking { koin.get<ApiClient>().updateProfile(username = "Ann") }
        signUp("bob@example.org")
        val (root, main) = main(DeeplinkTarget(JoinRef(ann.refCode!!)))
        val friends = main.tab<Child.FriendsChild>().component
        // The deep link opens the Friends tab directly, and the tab's config keeps the same
        // target.
        assertEquals(Friends(DeeplinkTarget(JoinRef(ann.refCode!!))), main.childStack.value.active.configuration)
        // The join sheet appears as the child slot once the Friends component has handled the
        // link.
        waitUntil { friends.stateStore.value.child != null }
        (friends.stateStore.value.child!!.instance as JoinLeaderboardChild).component.join()
        // After joining, the day leaderboard holds both users.
        waitUntil { friends.state.value.periodTypesWithFriends[ReminderPeriod.DAY]!!.size == 2 }
        val friend = friends.state.value.friendsForPeriod.single { !it.isMe }
        main.openUserDetails(UserDetails(friend.userId, friend.username))
        val details = root.top<RootChild.UserDetails>().component
        waitUntil { details.state.value.status == UserDetailsStatus.Loaded }
        // The username set through updateProfile is shown in the rendered friend details.
        assertTrue("Ann" in ComposeSemantics { RootContent(root) }.texts())
    }

    @Test
    fun theWorkoutsTabFiltersRemembersTheChoiceAndRefusesPaidWorkouts() {
        signUp("cy@example.org")
        val (root, main) = main()
        val tab = main.tab<Child.WorkoutsChild>().component
        // Both the workouts and the three levels must be loaded before any filter is set.
        waitUntil { tab.state.value.workouts.size == 3 && tab.state.value.allLevels.size == 3 }
        tab.selectCategory(Filter("cardio", "Cardio"))
        // Only workout 2 has the cardio category.
        assertEquals(listOf(2L), tab.state.value.workouts.map { it.id })
        tab.selectCategory(WorkoutsFilterViewModel.DEFAULT_FILTER)
        tab.setFilters(FilterKey.LEVEL, persistentSetOf("beginner", "advanced"))
        tab.setFilters(FilterKey.DURATION, persistentSetOf("long"))
        tab.applyFilters()
        // With the category reset to the default, applying the staged level and duration filters
        // leaves only workout 3.
        assertEquals(listOf(3L), tab.state.value.workouts.map { it.id })
        // A second view model, built from Koin with a fresh context, arrives at the same filtered
        // list, so the choice outlives the first component.
        val next = koin.get<WorkoutsFilterViewModel> { parametersOf(WorkoutsParams(DefaultComponentContext(LifecycleRegistry().apply { resume() }), {}, {}, {})) }
        waitUntil { next.state.value.workouts.map { it.id } == listOf(3L) }

        // Without a subscription the server refuses the subscription-only workout; the root shows the error.
        tab.openWorkout(tab.state.value.workouts.single())
        (root.top<RootChild.Workout>().component.childStack.value.active.instance as WorkoutFlowChild.ExerciseListChild).component.finishWorkout()
        // The refusal shows up in the root's slot, which stays null until then.
        waitUntil { root.slot.value.child != null }
    }

    @Test
    fun theWorkoutsTabShowsTheServersWorkoutsAndItsTypeChipsFilterThem() {
        signUp("ivy@example.org")
        val (_, main) = main()
        val tab = main.tab<Child.WorkoutsChild>().component
        // filterOptions must be non-empty so that the type chips exist in the rendering.
        waitUntil { tab.state.value.workouts.size == 3 && tab.state.value.filterOptions.isNotEmpty() }
        val screen = ComposeSemantics { WorkoutsFilterScreen(tab, Modifier) }
        assertTrue("Full Body Start" in screen.texts())
        // A type chip filters the list; the filtered list is read from a new render.
        screen.click("Cardio")
        waitUntil { tab.state.value.workouts.size == 1 }
        val filtered = ComposeSemantics { WorkoutsFilterScreen(tab, Modifier) }.texts()
        assertTrue("Cardio Burst" in filtered && "Full Body Start" !in filtered)
    }

    @Test
    fun theWorkoutsTabRefreshesItsListAndFinishesTheRunningWorkout() {
        signUp("eve@example.org")
        val (root, main) = main()
        val tab = main.tab<Child.WorkoutsChild>().component
        waitUntil { tab.state.value.workouts.size == 3 }
        tab.selectCategory(Filter("cardio", "Cardio"))
        // Starting workout 2 on the server and then refetching makes the cardio workout show as
        // active.
        runBlocking { koin.get<ReviewRepository>().startWorkout(2) }
        runBlocking { tab.fetchList() }
        assertTrue(tab.state.value.workouts.single().isActive)
        // onFinishWorkoutClick opens the flow of the running workout, identified by id 2.
        tab.onFinishWorkoutClick()
        waitUntil { root.stack.value.active.instance is RootChild.Workout }
        assertEquals(2L, root.top<RootChild.Workout>().component.workoutData.workout.id)
    }

    @Test
    fun theActivityTabAddsTheStepsNotYetUploadedAndPersonalDataIsSaved() {
        signUp("dee@example.org")
        val (root, main) = main()
        main.navigate(Activity)
        val activity = main.tab<Child.ActivityChild>().component
        // The refresh is run directly, and its result is awaited through remoteActivityData.
        runBlocking { StateRefresher(activity).refresh() }
        waitUntil { activity.state.value.remoteActivityData != null }
        // The today steps figure reads 120 once the detected steps are counted.
        koin.get<ContentRepository>().onStepsDetected(120)
        waitUntil { activity.state.value.steps == "120" }
        // PeriodRangeLambda is invoked with the ONE_WEEK ordinal to switch the period type.
        PeriodRangeLambda(activity, 1)(PeriodType.ONE_WEEK.ordinal)
        assertEquals(PeriodType.ONE_WEEK, activity.state.value.activityPeriodType)
        // The week's inclusive range ends on its seventh day.
        val week = activity.state.value.activityPeriod as Period
        assertEquals(week.from.plusDays(6), week.to)

        main.openPersonalData()
        val personal = root.top<RootChild.PersonalData>().component
        // Weight(82, Kilogram, 5) is stored on the server as ValueMeasurement(82, 5, "Kilogram"),
        // with the unit written by name.
        personal.navigator.onWeightChanged(Weight(82, WeightUnit.Kilogram, 5))
        waitUntil { runBlocking { koin.get<ApiClient>().loadProfile() }.weight == ValueMeasurement(82, 5, "Kilogram") }
        val gender = personal.state.value.gender
        // Picks the gender that differs from the current one, so the change shows whatever the
        // account starts with.
        val other = if (gender == Gender.Female) Gender.Male else Gender.Female
        personal.navigator.pushBottomSheetConfig(GenderPicker(gender))
        val sheet = (personal.navigator.state.value.child!!.instance as GenderPickerChild).component
        sheet.onItemSelect(other)
        sheet.onConfirm()
        // Confirming the sheet also dismisses it.
        assertEquals(null, personal.navigator.state.value.child)
        waitUntil { runBlocking { koin.get<ApiClient>().loadProfile() }.gender == other.name }
        // With the server stopped, the change back to the original gender cannot be saved, and the
        // state keeps the other gender.
        server.stop()
        personal.navigator.onGenderChanged(gender)
        waitUntil { personal.state.value.gender == other }
    }

    @Test
    fun aChangedNameIsSavedAndPersonalDataShowsAgain() {
        signUp("eli@example.org")
        val (root, main) = main()
        main.openPersonalData()
        root.top<RootChild.PersonalData>().component.dependencies.openNameChange()
        val name = root.top<RootChild.ChangeName>().component
        // On continue the typed name is saved and the stack pops back to PersonalData.
        name.onNameChange(TextFieldValue("Eli Roe"))
        name.onContinueClick()
        waitUntil { root.stack.value.active.instance is RootChild.PersonalData }
        assertEquals("Eli Roe", runBlocking { koin.get<ApiClient>().loadProfile() }.username)
    }

    @Test
    fun aPickedAgeIsSaved() {
        signUp("ida@example.org")
        val (root, main) = main()
        main.openPersonalData()
        val personal = root.top<RootChild.PersonalData>().component
        personal.navigator.pushBottomSheetConfig(AgePicker(personal.state.value.age))
        val sheet = (personal.navigator.state.value.child!!.instance as AgePickerChild).component
        sheet.onItemSelect(41)
        sheet.onConfirm()
        waitUntil { runBlocking { koin.get<ApiClient>().loadProfile() }.age == 41 }
    }

    @Test
    fun deletingTheAccountReturnsToWelcomeAndFreesTheEmail() {
        signUp("fay@example.org")
        val (root, main) = main()
        main.navigate(Profile)
        // deleteAccount is suspending and runs to completion before the wait for Welcome.
        runBlocking { main.tab<Child.ProfileChild>().component.deleteAccount() }
        waitUntil { root.stack.value.items.map { it.configuration } == listOf(WelcomeConfig) }
        // checkEmail succeeding for the deleted account's email shows the email can be registered
        // again.
        runBlocking { koin.get<AuthRepository>().checkEmail("fay@example.org") }
    }

    @Test
    fun theProfileScreenShowsTheEmailAndLoggingOutReturnsToWelcome() {
        signUp("gus@example.org")
        val (root, main) = main()
        main.navigate(Profile)
        val profile = main.tab<Child.ProfileChild>().component
        val screen = ComposeSemantics { SettingsScreen(profile) }
        // The email appears only after the profile loads, so the rendered texts are polled.
        waitUntil { "gus@example.org" in screen.texts() }
        screen.click(localizedString(Strings.logout))
        // Clicking logout opens the LogOut dialog rather than logging out; confirm performs the
        // logout and clears the dialog slot.
        assertEquals(DialogConfig.LogOut, profile.dialogSlot.value.child?.instance)
        profile.confirm()
        waitUntil { root.stack.value.items.map { it.configuration } == listOf(WelcomeConfig) }
        assertEquals(null, profile.dialogSlot.value.child)
    }
}
