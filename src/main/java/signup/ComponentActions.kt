/*
 * A single function object whose fixed integer kind selects one of many unrelated small actions,
 * with target as the captured receiver and p1 as the call argument. Each branch casts both values
 * to the types it expects, so a kind paired with the wrong target or argument fails with a
 * ClassCastException. Several branches replace a component's state by retrying compareAndSet on a
 * copy of the current value; others fill serial descriptor builders, forward events, configure a
 * WebView or launch coroutines. Kinds 1 and 2 have no branch of their own and fall to the else
 * branch. Most branches return Unit, while 5, 9, 14, 15, 17 and 18 return a value.
 */
package signup

import app.picker.ActionLambda
import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.NetworkCapabilities
import android.webkit.CookieManager
import android.webkit.WebView
import animation.Animator2
import animation.DisposeResult
import com.elrivel.health.android.features.healthconnect_onboarding.HealthConnectOnboardingActivity
import com.google.firebase.crashlytics.KeyValueBuilder
import component.BackCallbackHolder
import component.ScreenContext
import component.StackEntry
import coroutines.CoroutineLauncher
import descriptors.Descriptor
import descriptors.DescriptorFactory
import descriptors.DescriptorKinds
import descriptors.EnumDescriptorHolder
import descriptors.SerialDescriptorBuilder
import device.DeviceInfoComponent
import device.writeDeviceInfo
import device.writeNetworkInfo
import device.UiHelpers
import di.DependencyComponent
import di.GlobalContainer
import di.ScopeRegistry
import effects.EffectScope
import events.EventWrapper
import exercise_list.ExerciseListComponent
import app.workouts.responses.Filter
import friends.FriendsComponent
import friends.FriendsState
import friends.ReminderPeriod
import app.component.params.BannerComponent
import app.component.params.PermissionState
import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.time.temporal.WeekFields
import java.util.Locale
import json.JsonNode
import jsontree.JsonTreeWriter
import kotlin.jvm.internal.Ref
import lifecycle.ComponentLifecycle
import app.ui.nav.NavTab
import activity.state.DateRangePeriod
import activity.state.OneDayPeriod
import activity.state.PeriodRange
import activity.state.PeriodType
import permissions.PermissionRequester
import polymorphic.PolymorphicHolder
import relay.EventRelay
import app.root.CustomerInfoLoader
import app.root.RootComponentImpl
import features.main.navigation.Friends
import features.main.navigation.ScheduleComponent
import features.main.navigation.ScheduleEventIdle
import features.main.navigation.ScheduleEventStart
import features.main.navigation.ScheduleEventStop
import scope.DefinitionScope
import serializers.AnnotatedSerializer
import serializers.GeneratedDescriptor
import serializers.TripleElementSerializer
import serializers.TypeNameSerializer
import stack.ScreenStack
import steps.BackgroundScope
import app.session.flows.ContentRepository
import app.session.flows.StepsWriteCoroutine
import app.userdetails.UserDetailsComponent
import app.userdetails.UserDetailsState
import app.workout.webview.WorkoutComponent
import app.sync.WorkoutsFilterViewModel

/**
 * kind is set once per instance, so every call to the same instance runs the same branch against
 * the same target.
 */
class ComponentActions(val kind: Int, val target: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val a1 = Unit
        val target = target
        return when (kind) {
            0 -> {
        val stack = p1 as ScreenStack
        val component = target as DetailsComponent
        var backEnabled = true
        // Back is turned off only when nothing is below the active entry and that entry is not
        // StartConfig; an empty back stack on StartConfig keeps back enabled.
        if (stack.backStack.isEmpty() && stack.active.configuration != StartConfig) {
            backEnabled = false
        }
        // Retry until the compare-and-set wins against concurrent updates
        var current: Any?
        do {
            current = component.state.value
        } while (!component.state.compareAndSet(current, (current as ScreenState).copy(backEnabled = backEnabled)))
        a1
    }
            3 -> {
        val buildClassSerialDescriptor = p1 as SerialDescriptorBuilder
        val spd = target as PolymorphicHolder
        // Elements are added in order, so "type" is index 0 and "value" index 1; for a base class
        // named Shape the value's serial name is "kotlinx.serialization.Polymorphic<Shape>".
        buildClassSerialDescriptor.element("type", TypeNameSerializer.descriptor)
        buildClassSerialDescriptor.element("value", DescriptorFactory.build("kotlinx.serialization.Polymorphic<" + spd.baseClass.simpleName + ">", DescriptorKinds.valueKind, arrayOf<Descriptor>()))
        // Any annotations on the builder are replaced with an empty list.
        buildClassSerialDescriptor.annotations = emptyList()
        a1
    }
            4 -> {
        val index = p1 as Int
        val component = target as UserDetailsComponent
        // p1 indexes PeriodType.entries; an index outside the entries throws
        // IndexOutOfBoundsException.
        val period = PeriodType.entries[index]
        var current: Any?
        var newPeriodRange: PeriodRange
        do {
            current = component.state.value
            // today is read again on each retry, so the range matches the date at the attempt that
            // wins.
            val today = LocalDate.now()
            newPeriodRange = when (period.ordinal) {
                0 -> {
                    OneDayPeriod(today)
                }
                1 -> {
                    val firstDayOfWeek = WeekFields.of(Locale.getDefault()).firstDayOfWeek
                    // The week start follows the default locale, so it is Monday or Sunday
                    // depending on the region; the range ends six days after that start.
                    val startOfWeek = today.with(TemporalAdjusters.previousOrSame(firstDayOfWeek))
                    DateRangePeriod(startOfWeek, startOfWeek.plusDays(6))
                }
                2 -> {
                    // For a 30-day month the range runs from day 1 to day 30, whatever day today
                    // is.
                    val firstDay = today.withDayOfMonth(1)
                    DateRangePeriod(firstDay, today.withDayOfMonth(today.lengthOfMonth()))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        } while (!component.state.compareAndSet(current, (current as UserDetailsState).copy(periodRange = newPeriodRange, period = period)))
        a1
    }
            5 -> {
        val cIndex = p1 as Int
        // Builds "name: serialName" for the element at cIndex, taking both from the same position.
        val serial = target as EnumDescriptorHolder
        "${serial.elementNames[cIndex]}: ${serial.elementDescriptors[cIndex].serialName}"
    }
            6 -> {
        val active = p1 as Boolean
        val component = target as BackCallbackHolder
        // enabled is set before the callback runs, so the listener reads the new value.
        component.enabled = active
        component.enabledChangedCallback?.invoke()
        a1
    }
            7 -> {
        p1 as Boolean
        val component = target as ComponentLifecycle
        // The Boolean is only cast and ignored; update runs on every change.
        component.update()
        a1
    }
            8 -> {
        val buildClassSerialDescriptor = p1 as SerialDescriptorBuilder
        val serial = target as AnnotatedSerializer
        
        // The descriptor takes the serializer's annotations as they are.
        buildClassSerialDescriptor.annotations = serial.annotations
        a1
    }
            9 -> {
        val cIndex = p1 as Int
        val serial = target as GeneratedDescriptor
        "${serial.elementNames[cIndex]}: ${serial.getElementDescriptor(cIndex).serialName}"
    }
            10 -> {
        val buildClassSerialDescriptor = p1 as SerialDescriptorBuilder
        val t = target as TripleElementSerializer
        
        // The order fixes the element indices: first is 0, second is 1, third is 2.
        buildClassSerialDescriptor.element("first", t.firstSerializer.descriptor)
        buildClassSerialDescriptor.element("second", t.secondSerializer.descriptor)
        buildClassSerialDescriptor.element("third", t.thirdSerializer.descriptor)
        a1
    }
            11 -> {
        val toggleStickyMode = p1 as Boolean
        val component = target as ExerciseListComponent
        // Only a true value triggers refresh; false does nothing.
        if (toggleStickyMode) { component.refresh() }
        a1
    }
            12 -> {
        val element = p1 as JsonNode
        val map = target as JsonTreeWriter
        // The node is stored under the last tag on tagStack, the tag of the innermost open
        // position.
        map.putElement(element, map.tagStack.last())
        a1
    }
            13 -> {
        val it = p1 as JsonNode
        val result = target as Ref.ObjectRef<JsonNode>
        // The node is kept in the shared ref so the caller can read it after this callback
        // returns.
        result.element = it
        a1
    }
            14 -> {
        p1 as EffectScope
        val callback = target as Function0<*>
        // The callback runs at once on each call, and a new DisposeResult is returned afterwards.
        callback.invoke()
        DisposeResult()
    }
            15 -> {
        val animationState = target as Animator2
        p1 as StackEntry
        // The stack entry is ignored, so every entry gets the same Animator2.
        animationState
    }
            16 -> {
        val eventHandler = target as EventRelay
        // A null argument fails the cast to Any before anything is sent.
        eventHandler.accept(EventWrapper(p1 as Any))
        a1
    }
            17 -> {
        val slotNum = p1 as Int
        val slot = target as ScreenStack
        // A slot index past the end of backStack gives null, and active is returned instead; with
        // two entries, index 2 yields active.
        val node = slot.backStack.getOrNull(slotNum)
        node ?: slot.active
    }
            18 -> {
        val it = p1 as ScreenContext
        val context = target as HealthConnectOnboardingActivity
        // The activity and screen context go into a factory passed to get as its parameters.
        val factory = ActionLambda(it, 13, context)
        // The scope comes from the activity's own container when it is a DependencyComponent,
        // otherwise from the global container, and an unset global container raises an error.
        val definitionScope: DefinitionScope = if ((context as Any) is DependencyComponent) {
            ((context as Any as DependencyComponent).container().registry as ScopeRegistry).rootScope
        } else {
            val container = GlobalContainer.container ?: error("KoinApplication has not been started")
            (container.registry as ScopeRegistry).rootScope
        }
        definitionScope.get(null, factory, BannerComponent::class) as BannerComponent
    }
            19 -> {
        p1 as Boolean
        val permissionRequester = target as PermissionRequester
        // The Boolean is ignored and update runs on every change.
        permissionRequester.update()
        a1
    }
            20 -> {
        val active = p1 as Boolean
        val component = target as BackCallbackHolder
        component.enabled = active
        component.enabledChangedCallback?.invoke()
        a1
    }
            21 -> {
        val set = p1 as Set<*>
        val component = target as BannerComponent
        var current: Any?
        do {
            current = component.state.value
        } while (!component.state.compareAndSet(current, (current as PermissionState).copy(permissionsGranted = !set.isEmpty())))
        a1
    }
            22 -> {
        val component = target as WorkoutComponent
        with(p1 as WebView) {
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
                mediaPlaybackRequiresUserGesture = false
            }
            
            // Page scripts reach component.jsBridge under the name "Android".
            addJavascriptInterface(component.jsBridge, "Android")
            
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // Third-party cookies are accepted for this WebView only, on top of the global
                // cookie setting.
                setAcceptThirdPartyCookies(this@with, true)
            }
            
            // Remote debugging of web contents follows the app's debuggable flag, so it is on only
            // in debuggable builds.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
        a1
    }
            // Network details from the captured capabilities are written as key-value pairs into
            // the builder.
            23 -> {
        (p1 as KeyValueBuilder).writeNetworkInfo(target as NetworkCapabilities)
        a1
    }
            24 -> {
        (p1 as KeyValueBuilder).writeDeviceInfo(target as DeviceInfoComponent)
        a1
    }
            25 -> {
        val it = p1 as Long
        val contentRepository = target as ContentRepository
        val counter = contentRepository.counter
        // The counter is raised by p1 before the write coroutine starts; the Long is cut to Int,
        // so a counter of 5 plus 3 becomes 8.
        counter.updateState(null, (counter.value as Number).toInt() + it.toInt())
        CoroutineLauncher.launch(BackgroundScope.instance, null, null, StepsWriteCoroutine(contentRepository, null), 3)
        a1
    }
            26 -> {
        val selected = p1 as Int
        val component = target as FriendsComponent
        // p1 indexes ReminderPeriod.entries and must be in range.
        val reminderPeriod = ReminderPeriod.entries[selected]
        var current: Any?
        do {
            current = component.state.value
        } while (!component.state.compareAndSet(current, (current as FriendsState).copy(periodType = reminderPeriod)))
        a1
    }
            27 -> {
        val e = p1 as NavTab
        val component = target as ScheduleComponent
        val modelInner = component.navigator
        // Tab ordinals map as 0 to ScheduleEventStop, 1 to ScheduleEventStart, 2 to Friends(null)
        // and 3 to ScheduleEventIdle.
        when (e.ordinal) {
            0 -> { modelInner.navigate(ScheduleEventStop) }
            1 -> { modelInner.navigate(ScheduleEventStart) }
            2 -> { modelInner.navigate(Friends(null)) }
            3 -> { modelInner.navigate(ScheduleEventIdle) }
            else -> throw NoWhenBranchMatchedException()
        }
        a1
    }
            28 -> {
        val filter = p1 as Filter?
        val viewModel = target as WorkoutsFilterViewModel
        // A null filter is passed on unchanged.
        viewModel.onFilterSelected(filter)
        a1
    }
            else -> {
        val activity = p1 as Context
        val onboardingLaunchHelper = target as RootComponentImpl
        // The loader runs in the root component's UI scope with the given context, and this branch
        // also serves kinds 1 and 2.
        CoroutineLauncher.launch(UiHelpers.scopeOf(onboardingLaunchHelper), null, null, CustomerInfoLoader(onboardingLaunchHelper, activity, null), 3)
        a1
    }
}
    }
}
