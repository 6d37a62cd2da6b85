/*
 * Owns the app's root navigation: a Decompose child stack of RootConfig screens driven by the
 * inherited stateSource, plus a slot for error dialogs. The starting stack is decided once from
 * login and subscription state. Each config is turned into a child by resolving its component from
 * Koin, with params whose callbacks push or pop on the same stateSource. RootComponentImpl creates
 * it and forwards its stack and slot.
 */
package app.root

import android.content.Context
import app.userdetails.InjectedParams as UserDetailsParams
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.value.Value
import deeplink.Deeplink
import features.main.navigation.InjectedParams as MainParams
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf
import signup.InjectedParams as SignUpParams
import workout.WorkoutFlowParams

class RootComponent(
    componentContext: ComponentContext,
    isLoggedIn: Boolean,
    isSubscriptionActive: Boolean,
    homeDeeplink: Deeplink?,
    val onChildClick: (Context) -> Unit,
    val onRequestLogout: () -> Unit,
) : BaseNavigator() {
    val childStack: Value<ChildStack<RootConfig, RootChild>>
    val slotConfig: SlotNavigation<DialogConfig>
    val childSlot: Value<ChildSlot<DialogConfig, Any>>

    init {
        val serializer = RootConfig.serializer()
        // A logged-in user without an active subscription starts as [Main, Paywall], with the
        // paywall on top. A logged-in, subscribed user starts as [Main]. A logged-out user starts
        // as [Welcome], whatever the other flags say.
        val initialConfigurations = buildList<RootConfig> {
            if (isLoggedIn) {
                add(MainConfig(homeDeeplink))
                if (!isSubscriptionActive) {
                    add(PaywallConfig)
                }
            } else {
                add(WelcomeConfig)
            }
        }

        // The stack is restored through RootConfig.serializer when saved state exists;
        // initialStack is used only when nothing was saved.
        childStack = componentContext.childStack(
            source = stateSource,
            serializer = serializer,
            initialStack = { initialConfigurations },
            childFactory = ::child,
        )
        // Dialogs use their own SlotNavigation; activating a CommonError config there shows a
        // CommonErrorChild built from its generalException.
        slotConfig = SlotNavigation()
        childSlot = componentContext.childSlot(
            source = slotConfig,
            serializer = DialogConfigSerializer.serializer(),
            childFactory = { config, _ -> CommonErrorChild((config as CommonError).generalException) },
        )
    }

    /**
     * Calls onRequestLogout first, then pops one screen. The trimmer never empties the stack:
     * [Main, Paywall] becomes [Main], but [Main] stays [Main].
     */
    fun goHome() {
        onRequestLogout.invoke()
        val stackTrimmer = { stack: List<RootConfig> -> stack.takeIf { it.size > 1 }?.dropLast(1) ?: stack }
        val initiator = StackDiffAction(2)
        stateSource.navigate(transformer = stackTrimmer, onComplete = initiator)
    }

    /** Builds the child of [config]; its component comes from Koin with the params it needs. */
    private fun child(config: RootConfig, componentContext: ComponentContext): RootChild = when (config) {
        // Components resolved through ChildFactory get the params bundle for their variant; the
        // others build their params inline here.
        WelcomeConfig -> RootChild.Welcome(get(parameters = ChildFactory(componentContext, this, 4)))
        LogInConfig -> RootChild.LogIn(get(parameters = ChildFactory(componentContext, this, 3)))
        is SignUpConfig -> RootChild.SignUp(get {
            // Sign-up gets the stack's pop as its back action and a RouteCallback, next to the
            // onboarding flag carried by the config.
            parametersOf(SignUpParams(componentContext, config.continueOnboarding, stateSource::pop, RouteCallback(this, 7)))
        })
        RestorePasswordConfig -> RootChild.RestorePassword(get(parameters = ChildFactory(componentContext, this, 5)))
        is MainConfig -> RootChild.Main(get {
            // Main's callbacks push Paywall, PersonalData or Calendar directly, while the two
            // DataUpdateActions push a workout or user-details screen built from the value handed
            // to them.
            parametersOf(MainParams(
                componentContext, config.deeplink, { stateSource.pushNew(PaywallConfig) }, DataUpdateAction(this, 0),
                DataUpdateAction(this, 1), { stateSource.pushNew(PersonalDataConfig) }, { stateSource.pushNew(CalendarConfig) },
            ))
        })
        PaywallConfig -> RootNavigatorDelegate(this)
        is WorkoutConfig -> RootChild.Workout(get {
            parametersOf(WorkoutFlowParams(componentContext, config.workoutData, stateSource::pop, stateSource::pop) {
                stateSource.pushNew(PaywallConfig)
            })
        })
        is UserDetailsConfig -> RootChild.UserDetails(get {
            parametersOf(UserDetailsParams(config.userDetails, componentContext, stateSource::pop))
        })
        CalendarConfig -> RootChild.Calendar(get(parameters = ChildFactory(componentContext, this, 1)))
        PersonalDataConfig -> RootChild.PersonalData(get(parameters = ChildFactory(componentContext, this, 2)))
        ChangeNameConfig -> RootChild.ChangeName(get(parameters = ChildFactory(componentContext, this, 0)))
        ForceUpdateConfig -> RootChild.ForceUpdate
    }
}
